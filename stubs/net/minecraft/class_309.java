/* Stand-in of the game, not Minecraft itself: Keyboard (net.minecraft.client.Keyboard), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.KeyboardMixin;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/** The keyboard; the clipboard is printed rather than handed to a system clipboard. */
public class class_309 {
    private final class_310 field_1678;

    public class_309(class_310 client) {
        this.field_1678 = client;
    }

    /**
     * A key event from the window (action 1 press, 2 repeat, 0 release): an open screen gets presses; with no screen
     * the key bindings on that key follow it. The mod's KeyboardMixin hook runs at its head.
     */
    public void onKey(long window, int key, int scancode, int action, int modifiers) {
        Launcher.hook(KeyboardMixin.class, this, "onKey", window, key, scancode, action, modifiers, new CallbackInfo("onKey", false));
        if (window != field_1678.method_22683().method_4490()) {
            return;
        }
        class_3675.setHeld(key, action != 0);
        if (field_1678.field_1755 != null) {
            // Releases skip the screen here, unlike the game, which passes them to keyReleased.
            if (action != 0) {
                field_1678.field_1755.method_25404(key, scancode, modifiers);
            }
            return;
        }
        for (class_304 binding : field_1678.field_1690.allKeys) {
            if (binding.boundKey.method_1442() == class_3675.class_307.field_1668 && binding.boundKey.method_1444() == key) {
                binding.method_23481(action != 0);
            }
        }
        // The inventory key opens the player's inventory screen.
        if (key == field_1678.field_1690.field_1822.boundKey.method_1444() && action == 1 && field_1678.field_1724 != null) {
            field_1678.method_1507(new class_490(field_1678.field_1724));
        }
        // The chat key opens the chat screen.
        if (key == field_1678.field_1690.field_1890.boundKey.method_1444() && action == 1 && field_1678.field_1687 != null) {
            field_1678.method_1507(new class_408(""));
        }
        // F5 (togglePerspective) switches to the next perspective on each press.
        if (key == GLFW.GLFW_KEY_F5 && action == 1) {
            field_1678.field_1690.setPerspective(field_1678.field_1690.method_31044().method_31035());
        }
    }

    public void method_1455(String text) {
        System.out.println("[clipboard] " + text);
    }
}
