/* Stand-in of the game, not Minecraft itself: HeldItemRenderer (net.minecraft.client.render.item.HeldItemRenderer), only what the mod calls. */
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

import cytelin.mixin.HeldItemRendererMixin;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * HeldItemRenderer: first-person hands and items are not drawn here; the hand pass runs the mod's HeldItemRendererMixin
 * hooks where the game has them (around renderItem, after the first push of renderFirstPersonItem, on its arm swing),
 * with the player's swing and each hand's equip progress: a hand lowers to change its item and after an attack, then
 * rises as the attack cools down.
 */
public class class_759 {
    /** Where each hand's item was last placed (its pose matrix); the draws themselves are dropped. */
    public static final Map<class_1268, Matrix4f> placed = new EnumMap<>(class_1268.class);
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;
    private float equipProgressMainHand;
    private float lastEquipProgressMainHand;
    private float equipProgressOffHand;
    private float lastEquipProgressOffHand;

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
        float swing = player.getHandSwingProgress(tickDelta);
        class_1268 swinging = player.preferredHand == null ? class_1268.field_5808 : player.preferredHand;
        renderFirstPersonItem(player, tickDelta, player.method_36455(), class_1268.field_5808, swinging == class_1268.field_5808 ? swing : 0.0F, mainHand,
                1.0F - class_3532.method_16439(tickDelta, lastEquipProgressMainHand, equipProgressMainHand), matrices, vertexConsumers, light);
        renderFirstPersonItem(player, tickDelta, player.method_36455(), class_1268.field_5810, swinging == class_1268.field_5810 ? swing : 0.0F, offHand,
                1.0F - class_3532.method_16439(tickDelta, lastEquipProgressOffHand, equipProgressOffHand), matrices, vertexConsumers, light);
        Launcher.hook(hooks, this, "CyteLin$onRenderItemTail", tickDelta, matrices, vertexConsumers, player, light, new CallbackInfo("renderItem", false));
    }

    /** renderFirstPersonItem: one hand's item, placed and swung (the item itself is not drawn, where it goes is kept). */
    private void renderFirstPersonItem(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item,
                                       float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_1306 arm = hand == class_1268.field_5808 ? player.method_6068() : player.method_6068().method_5928();
        matrices.method_22903();
        Launcher.hook(hooks, this, "CyteLin$applyViewModel", player, tickDelta, pitch, hand, swingProgress, item, equipProgress, matrices,
                vertexConsumers, light, new CallbackInfo("renderFirstPersonItem", false));
        int armX = arm == class_1306.field_6183 ? 1 : -1;
        Launcher.hook(hooks, this, "CyteLin$redirectSwingArm", this, swingProgress, equipProgress, matrices, armX, arm);
        placed.put(hand, new Matrix4f(matrices.method_23760().method_23761()));
        matrices.method_22909();
    }

    /**
     * updateHeldItems, each tick: a hand's equip progress moves (0.4 a tick at most) towards 0 while its item changes,
     * else towards 1 (the main hand towards the cube of the attack cooldown's progress).
     */
    void updateHeldItems(class_746 player) {
        lastEquipProgressMainHand = equipProgressMainHand;
        lastEquipProgressOffHand = equipProgressOffHand;
        float cooldown = player.getAttackCooldownProgress(1.0F);
        // Stacks are compared by identity only; the game first adopts an equal new stack, so it
        // isn't treated as a change.
        equipProgressMainHand += class_3532.method_15363((mainHand == player.method_6047() ? cooldown * cooldown * cooldown : 0.0F) - equipProgressMainHand, -0.4F, 0.4F);
        equipProgressOffHand += class_3532.method_15363((offHand == player.method_6079() ? 1.0F : 0.0F) - equipProgressOffHand, -0.4F, 0.4F);
        if (equipProgressMainHand < 0.1F) {
            mainHand = player.method_6047();
        }
        if (equipProgressOffHand < 0.1F) {
            offHand = player.method_6079();
        }
    }

    /** swingArm: moves the arm for a swing; the hand is not drawn here, so nothing moves. */
    protected void method_65816(float swingProgress, float equipProgress, class_4587 matrices, int armX, class_1306 arm) {
    }
}
