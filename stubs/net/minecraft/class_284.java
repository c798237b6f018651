/* Stand-in of the game, not Minecraft itself: GlUniform (net.minecraft.client.gl.GlUniform), only what the mod calls. */
package net.minecraft;

/** GlUniform: a shader uniform; nothing is compiled, so the values set are dropped. */
public class class_284 {
    /** set(float). */
    public void method_1251(float value) {
    }

    /** set(float, float). */
    public void method_1255(float value1, float value2) {
    }

    /** set(float, float, float, float). */
    public void method_35657(float value1, float value2, float value3, float value4) {
    }

    /** set(int). */
    public void method_35649(int value) {
    }
}
