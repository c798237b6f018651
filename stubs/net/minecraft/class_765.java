/* Stand-in of the game, not Minecraft itself: LightmapTextureManager (net.minecraft.client.render.LightmapTextureManager), only what the mod calls. */
package net.minecraft;

/** LightmapTextureManager. */
public class class_765 {
    /** getBrightness(ambientLight, lightLevel): the level's curve, lifted toward full by the ambient light. */
    public static float method_62226(float ambientLight, int lightLevel) {
        float f = lightLevel / 15.0F;
        float g = f / (4.0F - 3.0F * f);
        return g + ambientLight * (1.0F - g);
    }
}
