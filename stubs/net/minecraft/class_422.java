/* Stand-in of the game, not Minecraft itself: AddServerScreen (net.minecraft.client.gui.screen.multiplayer.AddServerScreen), only what the multiplayer screen's Edit needs. */
package net.minecraft;

import java.util.function.Consumer;

import org.lwjgl.glfw.GLFW;

/**
 * The screen that edits a server: on the 960x540 screen its name field (200 by 20 at 380, 66, focused first) and
 * address field (at 380, 106) take a click to focus, Tab moves between them, typed characters go to the focused one and
 * Backspace takes its last; Done (200 by 20 at 380, 249) gives the server the fields' text, Cancel (at 380, 273) and
 * Escape leave it as it was.
 */
public class class_422 extends class_437 {
    private final Consumer<Boolean> callback;
    private final class_642 server;
    private final StringBuilder name;
    private final StringBuilder address;
    private StringBuilder focused;
    private final class_4185 done;
    private final class_4185 cancel;

    public class_422(Consumer<Boolean> callback, class_642 server) {
        super(class_2561.method_43469("addServer.title"));
        this.callback = callback;
        this.server = server;
        this.name = new StringBuilder(server.field_3752);
        this.address = new StringBuilder(server.field_3761);
        this.focused = name;
        // Done is always active here; the game enables it only with a name and a valid address.
        this.done = new class_4185(380, 249, 200, () -> {
            server.field_3752 = name.toString();
            server.field_3761 = address.toString();
            callback.accept(true);
        });
        this.cancel = new class_4185(380, 273, 200, () -> callback.accept(false));
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (mouseX >= 380 && mouseX < 580 && (mouseY >= 66 && mouseY < 86 || mouseY >= 106 && mouseY < 126)) {
            focused = mouseY < 86 ? name : address;
            return true;
        }
        return done.method_25402(mouseX, mouseY, button) || cancel.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_TAB) {
            focused = focused == name ? address : name;
            return true;
        }
        if (keyCode == GLFW.GLFW_KEY_BACKSPACE && !focused.isEmpty()) {
            focused.setLength(focused.length() - 1);
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Unfiltered and uncapped, unlike the game's text fields.
        focused.append(chr);
        return true;
    }

    @Override
    public void method_25419() {
        callback.accept(false);
    }
}
