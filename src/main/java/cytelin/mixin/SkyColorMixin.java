/*
 * Overrides getSkyColor of class_638. When SkyFogModule exists and shouldChangeSky is true, the
 * call returns getSkyColorRgb at once instead of computing a color from the camera position and
 * tick delta.
 */
package cytelin.mixin;

import cytelin.internal.SkyFogModule;

import net.minecraft.class_243;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_638.class)
public class SkyColorMixin {
    
    @Inject(method = "getSkyColor", at = @At("HEAD"), cancellable = true)
    private void changeSkyColor(class_243 cameraPos, float tickDelta, CallbackInfoReturnable<Integer> cir) {
        SkyFogModule ambience = SkyFogModule.getInstance();
        // A null instance or a false check falls through to the normal calculation.
        if (ambience != null && ambience.shouldChangeSky()) {
            cir.setReturnValue(ambience.getSkyColorRgb());
        }
    }
}
