package cytelin.mixin;

import cytelin.internal.SelfNameTagModule;

import net.minecraft.class_10042;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_922.class)
public class SelfNameTagMixin {
    /**
     * The label check skips the camera's own entity; this lets the local player's label through
     * while the module asks for it. Everything else keeps the vanilla answer.
     */
    @Inject(method = "hasLabel(Lnet/minecraft/entity/LivingEntity;D)Z", at = @At("HEAD"), cancellable = true)
    private void CyteLin$showOwnLabel(class_1309 entity, double squaredDistanceToCamera, CallbackInfoReturnable<Boolean> cir) {
        SelfNameTagModule tag = SelfNameTagModule.getInstance();
        // Only the local player's answer is forced to true. For every other entity the vanilla
        // check runs unchanged.
        if (entity == class_310.method_1551().field_1724 && tag != null && tag.shouldRender()) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Runs after the label text is set, so the local player's own label shows the module's text.
     */
    @Inject(method = "updateRenderState(Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/client/render/entity/state/LivingEntityRenderState;F)V",
            at = @At("TAIL"))
    private void CyteLin$ownLabelText(class_1309 entity, class_10042 state, float tickDelta, CallbackInfo ci) {
        SelfNameTagModule tag = SelfNameTagModule.getInstance();
        // A null label is left null, so the module never adds a label where vanilla set none.
        if (entity == class_310.method_1551().field_1724 && state.field_53337 != null && tag != null && tag.shouldRender()) {
            state.field_53337 = tag.getDisplayName(state.field_53337);
        }
    }
}
