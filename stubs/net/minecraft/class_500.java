/* Stand-in of the game, not Minecraft itself: MultiplayerScreen (net.minecraft.client.gui.screen.multiplayer.MultiplayerScreen), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.FeaturedServerScreenMixin;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * The multiplayer screen: the saved servers' list and what the game has for its rows (the mod's FeaturedServerScreenMixin
 * runs after the button states are set). On the 960x540 screen: Join Server (100 by 20 at 326, 486) joins the selected
 * server; Edit (74 by 20 at 326, 510) opens it in the edit screen, whose Done puts it in its place through the list;
 * Delete (at 404, 510) removes it through the list (the game asks first); Shift with Up or Down moves it one place.
 */
public class class_500 extends class_437 {
    private final class_437 parent;
    private class_641 serverList;
    protected class_4267 field_3043;
    private class_4185 field_3050;
    private class_4185 field_3041;
    private class_4185 field_3047;

    public class_500(class_437 parent) {
        super(class_2561.method_43469("multiplayer.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // The list is reloaded from file on every init; the game loads it only the first time.
        serverList = new class_641(client);
        serverList.method_2981();
        field_3050 = new class_4185(326, 486, 100, () -> connect(selected()));
        field_3041 = new class_4185(326, 510, 74, this::edit);
        field_3047 = new class_4185(404, 510, 74, this::delete);
        rows(null);
    }

    /** Edit and delete work only on a selected server row. */
    public void method_20121() {
        boolean server = selected() != null;
        // Join stays active here; the game also disables it when nothing is selected.
        field_3041.field_22763 = server;
        field_3047.field_22763 = server;
        Launcher.hook(new FeaturedServerScreenMixin() { }, this, "cytelin$lockFeaturedButtons", new CallbackInfo("updateButtonActivationStates", false));
    }

    private class_642 selected() {
        return field_3043.method_25334() instanceof class_4267.class_4270 row ? row.method_20133() : null;
    }

    /** The list's rows again (setServers), the given server's row selected, and the buttons updated. */
    private void rows(class_642 selected) {
        field_3043 = new class_4267(serverList);
        for (class_350.class_351 row : field_3043.children) {
            if (((class_4267.class_4270) row).method_20133() == selected) {
                field_3043.method_25313(row);
            }
        }
        method_20121();
    }

    /** connect: the server is joined (the game's connecting screen is not shown). */
    private void connect(class_642 server) {
        if (server == null) {
            return;
        }
        System.out.println("[connect] " + server.field_3761);
        client.setCurrentServerEntry(server);
        client.joinWorld(new class_638());
    }

    private void edit() {
        class_642 server = selected();
        // Only name and address are carried over; the game also copies the entry's other settings.
        class_642 edited = new class_642(server.field_3752, server.field_3761, class_642.class_8678.field_45611);
        client.method_1507(new class_422(confirmed -> {
            if (confirmed) {
                serverList.method_2980(serverList.field_3749.indexOf(server), edited);
                serverList.method_2987();
            }
            client.method_1507(this);
        }, edited));
    }

    private void delete() {
        serverList.method_2983(selected());
        serverList.method_2987();
        rows(null);
    }

    /** render: the server list's rows. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        field_3043.render(context, mouseX, mouseY, delta);
    }

    /** A click on an active button presses it; one on a server row selects it and updates the buttons (MultiplayerScreen.select). */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (field_3050.method_25402(mouseX, mouseY, button) || field_3041.method_25402(mouseX, mouseY, button)
                || field_3047.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        if (field_3043.mouseClicked(mouseX, mouseY)) {
            method_20121();
            return true;
        }
        return false;
    }

    /** Shift with Up or Down moves the selected server one place through the list (swapEntries), its row still selected. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        long window = client.method_22683().method_4490();
        boolean shift = class_3675.method_15987(window, GLFW.GLFW_KEY_LEFT_SHIFT) || class_3675.method_15987(window, GLFW.GLFW_KEY_RIGHT_SHIFT);
        int index = serverList.field_3749.indexOf(selected());
        int other = keyCode == GLFW.GLFW_KEY_UP ? index - 1 : keyCode == GLFW.GLFW_KEY_DOWN ? index + 1 : -1;
        if (shift && index >= 0 && other >= 0 && other < serverList.field_3749.size()) {
            class_642 moved = selected();
            serverList.method_2985(index, other);
            rows(moved);
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25419() {
        client.method_1507(parent);
    }
}
