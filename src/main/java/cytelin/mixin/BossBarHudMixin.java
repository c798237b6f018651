/*
 * Cancels the render method of class_337 at its head whenever NoRender.shouldRemove("Boss Bar") is
 * true, so none of that method runs for the frame; otherwise rendering proceeds unchanged.
 */
package cytelin.mixin;

import cytelin.internal.NoRender;

import net.minecraft.class_332;
import net.minecraft.class_337;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_337.class)
public class BossBarHudMixin {
    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void CyteLin$cancelBossBar(class_332 context, CallbackInfo ci) {
        if (NoRender.shouldRemove("Boss Bar")) {
            ci.cancel();
        }
    }
}
