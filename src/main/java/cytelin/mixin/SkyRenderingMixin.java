package cytelin.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import cytelin.internal.SkyFogModule;
import cytelin.internal.RenderHelper;

import java.awt.Color;

import net.minecraft.class_9975;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_9975.class)
public class SkyRenderingMixin {

    /**
     * While Ambience's sky shader is on, the sky is drawn with the program of the chosen mode, in
     * the sky colour vanilla was given, and the vanilla sky is skipped.
     */
    @Inject(method = "renderSky", at = @At("HEAD"), cancellable = true)
    private void CyteLin$renderSkyShader(float red, float green, float blue, CallbackInfo ci) {
        SkyFogModule ambience = SkyFogModule.getInstance();
        if (ambience != null && ambience.shouldRenderSkyShader()) {
            // Cancelling skips the whole vanilla sky, so whatever the shader does not draw is not
            // drawn at all.
            RenderHelper.getSkyShader().draw(red, green, blue);
            ci.cancel();
        }
    }

    /**
     * Vanilla tints the stars grey by their brightness. While Ambience changes them, they take the
     * chosen colour and keep only the brightness as alpha, so they still fade at dawn.
     */
    @Redirect(method = "renderStars", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderColor(FFFF)V"))
    private void CyteLin$changeStarsColor(float red, float green, float blue, float alpha) {
        // A redirect replaces the call itself, so both branches have to set the shader colour.
        SkyFogModule ambience = SkyFogModule.getInstance();
        if (ambience != null && ambience.shouldChangeStars()) {
            Color color = ambience.stars_color.getColor();
            RenderSystem.setShaderColor(color.getRed() / 255.0F, color.getGreen() / 255.0F, color.getBlue() / 255.0F, alpha);
            return;
        }

        // The arguments pass through unchanged while the module is off. Without this call the
        // stars would keep whatever shader colour was set last.
        RenderSystem.setShaderColor(red, green, blue, alpha);
    }
}
