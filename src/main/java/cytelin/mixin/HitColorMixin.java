package cytelin.mixin;

import cytelin.internal.HitColorModule;
import cytelin.internal.HurtArmorState;

import net.minecraft.class_10042;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_922.class)
public class HitColorMixin {
    /**
     * Whether the entity updated last is hurt. Set in updateRenderState and read during the render
     * that follows it.
     */
    @Unique
    private boolean CyteLin$hurt;

    @Inject(method = "updateRenderState(Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/client/render/entity/state/LivingEntityRenderState;F)V",
            at = @At("HEAD"))
    private void CyteLin$captureHurt(class_1309 entity, class_10042 state, float tickDelta, CallbackInfo ci) {
        // A field_6235 above zero counts as hurt. The flag belongs to whichever entity
        // updateRenderState ran for last, until the next call.
        CyteLin$hurt = entity.field_6235 > 0;
    }

    /**
     * The armour features render inside render, so the flag tells them the armour they draw is a
     * hurt entity's; the tail clears it again.
     */
    @Inject(method = "render(Lnet/minecraft/client/render/entity/state/LivingEntityRenderState;Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V",
            at = @At("HEAD"))
    private void CyteLin$beginHurtArmor(class_10042 state, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        // This relies on each entity's updateRenderState running before its render, so the flag
        // read here is that entity's.
        HurtArmorState.setRenderingHurtArmor(CyteLin$hurt);
    }

    @Inject(method = "render(Lnet/minecraft/client/render/entity/state/LivingEntityRenderState;Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V",
            at = @At("TAIL"))
    private void CyteLin$endHurtArmor(class_10042 state, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        // Cleared at the tail so that armour rendered by anything after this render does not count
        // as a hurt entity's.
        HurtArmorState.setRenderingHurtArmor(false);
    }

    /**
     * Replaces the colour the model is drawn in, only while the entity is hurt and the module
     * colours the player.
     */
    @ModifyArg(method = "render(Lnet/minecraft/client/render/entity/state/LivingEntityRenderState;Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/entity/model/EntityModel;render(Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumer;III)V"),
            index = 4)
    private int CyteLin$tintHurtModel(int color) {
        HitColorModule hitColor = HitColorModule.getInstance();
        // The model tint reads this mixin's own flag, while the armour tint reads HurtArmorState.
        // Both come from the same capture.
        if (CyteLin$hurt && hitColor != null && hitColor.shouldColorPlayer()) {
            return hitColor.getTintColor(color);
        }
        return color;
    }
}
