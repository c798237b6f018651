/*
 * Changes how first-person held items are drawn. When ShaderHandsModule is enabled, hooks at the
 * head and tail of renderItem bracket the hand pass with HandsCapture's before and after calls, in
 * that order. In renderFirstPersonItem, a per-hand offset from ViewModelModule is applied right
 * after the first matrix push. The third swingArm call there is routed to SwingSettings for the
 * local player's main arm.
 */
package cytelin.mixin;

import cytelin.internal.SwingSettings;
import cytelin.internal.ShaderHandsModule;
import cytelin.internal.HandsCapture;
import cytelin.internal.ViewModelModule;

import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_1812;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_759;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {

    /**
     * The redirect below falls back to this vanilla swing routine, so the normal swing still runs
     * whenever the custom animation does not apply.
     */
    @Shadow protected abstract void method_65816(float swingProgress, float equipProgress, class_4587 matrices, int armX, class_1306 arm);

    @Inject(
            method = "renderItem(FLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider$Immediate;Lnet/minecraft/client/network/ClientPlayerEntity;I)V",
            at = @At("HEAD")
    )
    private void CyteLin$onRenderItemHead(
            float tickDelta,
            class_4587 matrices,
            class_4597.class_4598 vertexConsumers,
            class_746 player,
            int light,
            CallbackInfo ci
    ) {
        ShaderHandsModule feature = ShaderHandsModule.getInstance();

        // The tail hook tests the same condition, so each captureBeforeHands is matched by a
        // captureAfterHands as long as the module state does not change during the frame.
        if (feature == null || !feature.isEnable()) {
            return;
        }

        HandsCapture.getInstance().captureBeforeHands();
    }

    @Inject(
            method = "renderItem(FLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider$Immediate;Lnet/minecraft/client/network/ClientPlayerEntity;I)V",
            at = @At("TAIL")
    )
    private void CyteLin$onRenderItemTail(
            float tickDelta,
            class_4587 matrices,
            class_4597.class_4598 vertexConsumers,
            class_746 player,
            int light,
            CallbackInfo ci
    ) {
        ShaderHandsModule feature = ShaderHandsModule.getInstance();

        if (feature == null || !feature.isEnable()) {
            return;
        }

        HandsCapture.getInstance().captureAfterHands();
    }

    /**
     * The offset is injected after the first push, so it is applied inside that pushed matrix
     * frame rather than to the caller's matrices.
     */
    @Inject(
            method = "renderFirstPersonItem",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/util/math/MatrixStack;push()V", shift = At.Shift.AFTER, ordinal = 0)
    )
    private void CyteLin$applyViewModel(
            class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item,
            float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci
    ) {
        ViewModelModule viewModel = ViewModelModule.getInstance();
        if (viewModel == null || !viewModel.isEnable()) {
            return;
        }

        // Empty hands get no offset.
        if (item.method_7960()) {
            return;
        }

        // Stacks carrying the field_49646 component keep their vanilla position.
        if (item.method_57826(class_9334.field_49646)) {
            return;
        }

        boolean isMainHand = hand == class_1268.field_5808;
        // The main hand uses the player's main arm, and the off hand uses method_5928 of that arm.
        class_1306 arm = isMainHand ? player.method_6068() : player.method_6068().method_5928();

        float x = isMainHand ? viewModel.mainX.getValue() : viewModel.offX.getValue();
        float y = isMainHand ? viewModel.mainY.getValue() : viewModel.offY.getValue();
        float z = isMainHand ? viewModel.mainZ.getValue() : viewModel.offZ.getValue();

        class_310 client = class_310.method_1551();
        // This is false when there is no local player. Otherwise it compares the item of the
        // player's active stack with this stack's item.
        boolean isUsingSameItem = client.field_1724 != null && client.field_1724.method_6030().method_7909() == item.method_7909();
        // A stack counts here when it has the field_50075 component or its item is a class_1812.
        boolean isFoodOrSpecialItem = item.method_57826(class_9334.field_50075) || item.method_7909() instanceof class_1812;

        // While this item is being used, only the vertical offset is applied
        if (isFoodOrSpecialItem && isUsingSameItem) {
            x = 0;
            z = 0;
        }

        // X is mirrored on the field_6182 arm. For example, mainX 0.2 becomes a translation of
        // -0.2 on that side.
        if (arm == class_1306.field_6182) {
            x = -x;
        }

        matrices.method_46416(x, y, z);
    }

    /**
     * Only the third swingArm call in renderFirstPersonItem (ordinal 2) is replaced; the other
     * swingArm calls keep their vanilla behaviour.
     */
    @Redirect(
            method = "renderFirstPersonItem",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/item/HeldItemRenderer;swingArm(FFLnet/minecraft/client/util/math/MatrixStack;ILnet/minecraft/util/Arm;)V", ordinal = 2)
    )
    private void CyteLin$redirectSwingArm(
            class_759 heldItemRenderer,
            float swingProgress,
            float equipProgress,
            class_4587 matrices,
            int armX,
            class_1306 arm
    ) {
        SwingSettings swordRenderer = SwingSettings.getInstance();
        class_310 client = class_310.method_1551();

        // This is true only for the local player's main arm, and false when there is no local
        // player.
        boolean isPlayerArm = client.field_1724 != null && arm == client.field_1724.method_6068();

        // If the module is missing or disabled, or the arm is not the main arm, the vanilla swing
        // runs with the unchanged arguments.
        if (swordRenderer == null || !swordRenderer.isEnable() || !isPlayerArm) {
            this.method_65816(swingProgress, equipProgress, matrices, armX, arm);
            return;
        }

        // armX is not passed on, so SwingSettings works from the arm alone.
        swordRenderer.renderSwordAnimation(matrices, swingProgress, equipProgress, arm);
    }
}
