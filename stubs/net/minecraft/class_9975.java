/* Stand-in of the game, not Minecraft itself: SkyRendering (net.minecraft.client.render.SkyRendering), only what the mod calls. */
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import cytelin.mixin.SkyRenderingMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * SkyRendering: the sky dome and the stars, with the mod's SkyRenderingMixin hooks where the game has them. Nothing is
 * drawn; the program the sky was last drawn with and the colour of the last stars are kept to show.
 */
public class class_9975 {
    /** The program of the last sky drawn. */
    public static class_10156 skyProgram;
    /** The shader colour (red, green, blue, alpha) the stars were last drawn in; null when the last frame had none. */
    public static float[] starsColor;

    /** renderSky: the dome in the sky colour (the mod's head hook may draw its own sky and skip this one). */
    public void renderSky(float red, float green, float blue) {
        CallbackInfo info = new CallbackInfo("renderSky", true);
        Launcher.hook(SkyRenderingMixin.class, this, "CyteLin$renderSkyShader", red, green, blue, info);
        if (!info.isCancelled()) {
            RenderSystem.setShaderColor(red, green, blue, 1.0F);
            RenderSystem.setShader(class_10142.field_53876);
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        }
        skyProgram = RenderSystem.getShaderKey();
    }

    /** renderCelestialBodies: the sun and moon are not kept here; the stars are drawn while they shine. */
    public void renderCelestialBodies(class_4587 matrices, float starBrightness, class_9958 fog) {
        starsColor = null;
        if (starBrightness > 0.0F) {
            renderStars(fog, starBrightness, matrices);
        }
    }

    /** renderStars: the stars in the shader colour of their brightness (the mod redirects that colour call). */
    private void renderStars(class_9958 fog, float brightness, class_4587 matrices) {
        Launcher.hook(SkyRenderingMixin.class, this, "CyteLin$changeStarsColor", brightness, brightness, brightness, brightness);
        starsColor = RenderSystem.getShaderColor().clone();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
