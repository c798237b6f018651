/*
 * Animates the player list through SmoothAnimations. The head hook advances the tab progress and
 * cancels the whole list when it is not visible. Otherwise it pushes a matrix, scales and slides
 * the list, and enables blending with shader alpha equal to the progress. The return hook pops and
 * restores only when isTabVisible holds, which pairs it with the head hook's push. After a head
 * cancel, nothing was pushed and the return hook does not run.
 */
package cytelin.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import cytelin.internal.SmoothAnimations;

import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_332;
import net.minecraft.class_355;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_355.class)
public abstract class PlayerListHudTabMixin {

    @Inject(
            method = "render",
            at = @At("HEAD"),
            cancellable = true
    )
    private void CyteLin$setupTabAnimation(class_332 context, int scaledWidth, class_269 scoreboard, class_266 objective, CallbackInfo ci) {
        SmoothAnimations smoothTab = SmoothAnimations.getInstance();
        if (smoothTab == null || !smoothTab.shouldSmoothTab()) {
            return;
        }

        float progress = smoothTab.updateTabProgress();
        if (!smoothTab.isTabVisible()) {
            ci.cancel();
            return;
        }

        class_4587 matrices = context.method_51448();
        matrices.method_22903();

        // Scale around the top centre and slide in from above as the progress grows
        float scale = 0.82f + (progress * 0.18f);
        // Translating to the pivot at (width/2, 10), scaling, then translating back makes the list
        // shrink towards that point.
        matrices.method_46416(scaledWidth / 2f, 10f, 0f);
        matrices.method_22905(scale, scale, 1f);
        matrices.method_46416(-scaledWidth / 2f, -10f, 0f);
        matrices.method_46416(0f, -14f * (1f - progress), 0f);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Alpha follows the same progress as the scale, so the list fades and grows together.
        RenderSystem.setShaderColor(1f, 1f, 1f, progress);
    }

    @Inject(
            method = "render",
            at = @At("RETURN")
    )
    private void CyteLin$cleanupTabAnimation(class_332 context, int scaledWidth, class_269 scoreboard, class_266 objective, CallbackInfo ci) {
        SmoothAnimations smoothTab = SmoothAnimations.getInstance();
        if (smoothTab == null || !smoothTab.shouldSmoothTab() || !smoothTab.isTabVisible()) {
            return;
        }

        // Pops the matrix pushed at the head and resets the shader colour to opaque, so later
        // draws are not faded.
        context.method_51448().method_22909();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.disableBlend();
    }
}
