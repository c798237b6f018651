/* Stand-in of the game, not Minecraft itself: GlUniform (net.minecraft.client.gl.GlUniform), only what the mod calls. */
package net.minecraft;

/** GlUniform: a named shader uniform that keeps the values last set, for reading back. */
public class class_284 {
    private final String name;
    private float[] floats = new float[0];
    private int[] ints = new int[0];

    public class_284(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** set(float). */
    public void method_1251(float value) {
        floats = new float[] {value};
    }

    /** set(float, float). */
    public void method_1255(float value1, float value2) {
        floats = new float[] {value1, value2};
    }

    /** set(float, float, float, float). */
    public void method_35657(float value1, float value2, float value3, float value4) {
        floats = new float[] {value1, value2, value3, value4};
    }

    /** set(int). */
    public void method_35649(int value) {
        ints = new int[] {value};
    }

    /** The float values last set (empty if none). */
    public float[] getFloatData() {
        return floats.clone();
    }

    /** The int values last set (empty if none). */
    public int[] getIntData() {
        return ints.clone();
    }
}
