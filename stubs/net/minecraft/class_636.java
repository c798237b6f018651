/* Stand-in of the game, not Minecraft itself: ClientPlayerInteractionManager (net.minecraft.client.network.ClientPlayerInteractionManager), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.InteractionManagerMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * Sends the player's actions; there is no server, so each is printed (and slot clicks are done on the client's side).
 * The mod's InteractionManagerMixin hooks run at the head of attackEntity and clickSlot, whoever calls them.
 */
public class class_636 {
    /** attackEntity: the server's answer, the target hurt by the player (onDamaged), comes at once. */
    public void method_2918(class_1657 player, class_1297 target) {
        Launcher.hook(InteractionManagerMixin.class, this, "onAttack", player, target, new CallbackInfo("attackEntity", false));
        System.out.println("[attack] " + target.method_5477().getString());
        // The game calls the player's attack on the target here, except in spectator mode; this
        // stub only hurts the target.
        target.method_48922(new class_1282("player", player));
        player.resetLastAttackedTicks();
    }

    /** Uses the item in the hand; an ender pearl or chorus fruit goes on its cooldown. */
    public void method_2919(class_1657 player, class_1268 hand) {
        class_1799 stack = hand == class_1268.field_5808 ? player.method_6047() : player.method_6079();
        System.out.println("[use item] " + stack);
        if (stack.method_31574(class_1802.field_8634) || stack.method_31574(class_1802.field_8233)) {
            player.method_7357().set(stack, 20);
        }
    }

    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        CallbackInfo info = new CallbackInfo("clickSlot", true);
        Launcher.hook(InteractionManagerMixin.class, this, "clickSlotHook", syncId, slotId, button, actionType, player, info);
        if (info.isCancelled()) {
            return;
        }
        System.out.println("[click slot] window " + syncId + " slot " + slotId + " button " + button + " " + actionType);
        if (player.field_7512.field_7763 == syncId) {
            player.field_7512.onSlotClick(slotId, button, actionType, player);
        }
    }
}
