/*
 * Draws FeaturedServer's background behind rows whose entry FeaturedServer.matches. It hooks the
 * head of the row's method_25343 so the background is drawn before the row's own content.
 */
package cytelin.mixin;

import cytelin.internal.FeaturedServer;

import net.minecraft.class_332;
import net.minecraft.class_4267;
import net.minecraft.class_642;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_4267.class_4270.class, remap = false)
public abstract class FeaturedServerRowMixin {
    @Shadow
    @Final
    private class_642 field_19120;

    @Inject(method = "method_25343(Lnet/minecraft/class_332;IIIIIIIZF)V", at = @At("HEAD"), remap = false)
    private void cytelin$drawBackground(class_332 context, int index, int y, int x, int rowWidth, int itemHeight, int mouseX, int mouseY, boolean hovered, float tickDelta, CallbackInfo info) {
        // Arguments are passed as x, y, width, height, hovered, which reorders the target's
        // y-before-x parameters.
        if (FeaturedServer.matches(this.field_19120)) {
            FeaturedServer.background(context, x, y, rowWidth, itemHeight, hovered);
        }
    }
}
