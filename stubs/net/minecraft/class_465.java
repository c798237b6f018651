/* Stand-in of the game, not Minecraft itself: HandledScreen (net.minecraft.client.gui.screen.ingame.HandledScreen), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.HandledScreenMixin;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * A screen showing a screen handler's slots, centred: the slot under the mouse is the focused one; a click on a slot
 * picks up/puts down (with shift held: moves it over), a number key swaps it with that hotbar slot, the inventory key
 * or Escape closes. Each click goes through the interaction manager as in the game.
 */
public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T handler;
    public int field_2792 = 176;
    public int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected class_1735 field_2787;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.handler = handler;
    }

    @Override
    public boolean shouldPause() {
        return false;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    /** Draws each slot (dropped) and focuses the one under the mouse. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        field_2787 = slotAt(mouseX, mouseY);
        for (class_1735 slot : handler.field_7761) {
            method_2385(context, slot);
        }
        Launcher.hook(new HandledScreenMixin() { }, this, "render", context, mouseX, mouseY, delta, new CallbackInfo("render", false));
    }

    /** drawSlot: the item in the slot (dropped); the mod's HandledScreenMixin hook follows it. */
    protected void method_2385(class_332 context, class_1735 slot) {
        Launcher.hook(new HandledScreenMixin() { }, this, "CyteLin$drawItemHighlighter", context, slot, new CallbackInfo("drawSlot", false));
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        class_1735 slot = slotAt(mouseX, mouseY);
        if (slot == null) {
            return false;
        }
        // Only left Shift counts here; the game takes either Shift key.
        boolean shift = class_3675.method_15987(client.method_22683().method_4490(), GLFW.GLFW_KEY_LEFT_SHIFT);
        method_2383(slot, slot.field_7874, button, shift ? class_1713.field_7794 : class_1713.field_7790);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == client.field_1690.field_1822.boundKey.method_1444()) {
            method_25419();
            return true;
        }
        // The fixed keys 1 to 9 are used; the game matches the hotbar key bindings.
        if (field_2787 != null && keyCode >= GLFW.GLFW_KEY_1 && keyCode <= GLFW.GLFW_KEY_9) {
            method_2383(field_2787, field_2787.field_7874, keyCode - GLFW.GLFW_KEY_1, class_1713.field_7791);
            return true;
        }
        return false;
    }

    /** onMouseClick: the slot click is sent through the interaction manager. */
    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType) {
        client.field_1761.method_2906(handler.field_7763, slotId, button, actionType, client.field_1724);
    }

    private class_1735 slotAt(double mouseX, double mouseY) {
        for (class_1735 slot : handler.field_7761) {
            double x = mouseX - field_2776 - slot.field_7873;
            double y = mouseY - field_2800 - slot.field_7872;
            // Disabled slots count too; the game skips them.
            if (x >= -1 && x < 17 && y >= -1 && y < 17) {
                return slot;
            }
        }
        return null;
    }
}
