/* Stand-in of the game, not Minecraft itself: HeldItemRenderer (net.minecraft.client.render.item.HeldItemRenderer), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.HeldItemRendererMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * HeldItemRenderer: first-person hands and items are not drawn here; the hand pass runs the mod's HeldItemRendererMixin
 * hooks where the game has them (around renderItem, after the first push of renderFirstPersonItem, on its arm swing).
 */
public class class_759 {
    /** The mod's HeldItemRendererMixin: it is abstract, so this subclass answers its shadowed swingArm from here. */
    private final HeldItemRendererMixin hooks = new HeldItemRendererMixin() {
        @Override
        protected void method_65816(float swingProgress, float equipProgress, class_4587 matrices, int armX, class_1306 arm) {
            class_759.this.method_65816(swingProgress, equipProgress, matrices, armX, arm);
        }
    };

    /** renderItem: both hands of the first-person player. */
    public void renderItem(float tickDelta, class_4587 matrices, class_4597.class_4598 vertexConsumers, class_746 player, int light) {
        Launcher.hook(hooks, this, "CyteLin$onRenderItemHead", tickDelta, matrices, vertexConsumers, player, light, new CallbackInfo("renderItem", false));
        renderFirstPersonItem(player, tickDelta, player.method_36455(), class_1268.field_5808, 0.0F, player.method_6047(), 0.0F, matrices, vertexConsumers, light);
        renderFirstPersonItem(player, tickDelta, player.method_36455(), class_1268.field_5810, 0.0F, player.method_6079(), 0.0F, matrices, vertexConsumers, light);
        Launcher.hook(hooks, this, "CyteLin$onRenderItemTail", tickDelta, matrices, vertexConsumers, player, light, new CallbackInfo("renderItem", false));
    }

    /** renderFirstPersonItem: one hand's item, placed and swung (the item itself is not drawn). */
    private void renderFirstPersonItem(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item,
                                       float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_1306 arm = hand == class_1268.field_5808 ? player.method_6068() : player.method_6068().method_5928();
        matrices.method_22903();
        Launcher.hook(hooks, this, "CyteLin$applyViewModel", player, tickDelta, pitch, hand, swingProgress, item, equipProgress, matrices,
                vertexConsumers, light, new CallbackInfo("renderFirstPersonItem", false));
        int armX = arm == class_1306.field_6183 ? 1 : -1;
        Launcher.hook(hooks, this, "CyteLin$redirectSwingArm", this, swingProgress, equipProgress, matrices, armX, arm);
        matrices.method_22909();
    }

    /** swingArm: moves the arm for a swing; the hand is not drawn here, so nothing moves. */
    protected void method_65816(float swingProgress, float equipProgress, class_4587 matrices, int armX, class_1306 arm) {
    }
}
