/*
 * Skips the static renderFireOverlay of class_4603 entirely whenever NoRender reports "Fire" as
 * removed; otherwise the overlay draws normally.
 */
package cytelin.mixin;

import cytelin.internal.NoRender;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4603;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4603.class)
public class FireOverlayMixin {
    
    @Inject(method = "renderFireOverlay", at = @At("HEAD"), cancellable = true)
    private static void CyteLin$cancelFireOverlay(class_4587 matrices, class_4597 vertexConsumers, CallbackInfo ci) {
        // The check runs on every call, so toggling the setting takes effect on the next draw.
        if (NoRender.shouldRemove("Fire")) {
            ci.cancel();
        }
    }
}
