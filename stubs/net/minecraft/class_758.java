/* Stand-in of the game, not Minecraft itself: BackgroundRenderer (net.minecraft.client.render.BackgroundRenderer), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.BackgroundRendererMixin;

import org.joml.Vector4f;

import standin.Launcher;

/** BackgroundRenderer: the fog colour and the fog of a frame, with the mod's BackgroundRendererMixin hooks at the head of applyFog. */
public class class_758 {
    /** getFogColor: the clear day's fog colour (time, weather and biomes don't change it here). */
    public static Vector4f getFogColor() {
        return new Vector4f(0xC0 / 255.0F, 0xD8 / 255.0F, 1.0F, 1.0F);
    }

    /** applyFog (the terrain fog): it thickens over the last tenth of the view distance (4 to 64 blocks), in the given colour. */
    public static class_9958 applyFog(Vector4f color, float viewDistance) {
        color = (Vector4f) Launcher.hook(BackgroundRendererMixin.class, null, "CyteLin$changeFogColor", color);
        viewDistance = (float) Launcher.hook(BackgroundRendererMixin.class, null, "CyteLin$changeFogDistance", viewDistance);
        float start = viewDistance - class_3532.method_15363(viewDistance / 10.0F, 4.0F, 64.0F);
        return new class_9958(start, viewDistance, color.x, color.y, color.z, color.w);
    }
}
