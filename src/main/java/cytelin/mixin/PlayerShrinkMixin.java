package cytelin.mixin;

import cytelin.internal.PlayerShrink;

import net.minecraft.class_1007;
import net.minecraft.class_10055;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1007.class)
public class PlayerShrinkMixin {
    /**
     * Runs after the player renderer's own scale, so the model is drawn smaller still while the
     * module is on.
     */
    @Inject(method = "scale(Lnet/minecraft/client/render/entity/state/PlayerEntityRenderState;Lnet/minecraft/client/util/math/MatrixStack;)V",
            at = @At("TAIL"))
    private void CyteLin$shrinkModel(class_10055 state, class_4587 matrices, CallbackInfo ci) {
        PlayerShrink shrink = PlayerShrink.getInstance();
        if (shrink != null && shrink.isEnable()) {
            // This multiplies on top of vanilla's own scale on all three axes, so proportions are
            // kept: SCALE 0.5 halves every dimension.
            matrices.method_22905(PlayerShrink.SCALE, PlayerShrink.SCALE, PlayerShrink.SCALE);
        }
    }
}
