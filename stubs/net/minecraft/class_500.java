/* Stand-in of the game, not Minecraft itself: MultiplayerScreen (net.minecraft.client.gui.screen.multiplayer.MultiplayerScreen), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.FeaturedServerScreenMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/** The multiplayer screen: the saved servers' list and its buttons (the mod's FeaturedServerScreenMixin runs after the button states are set). */
public class class_500 extends class_437 {
    private final class_437 parent;
    private class_641 serverList;
    protected class_4267 field_3043;
    private class_4185 field_3041;
    private class_4185 field_3047;

    public class_500(class_437 parent) {
        super(class_2561.method_43469("multiplayer.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        serverList = new class_641(client);
        serverList.method_2981();
        field_3043 = new class_4267(serverList);
        field_3041 = new class_4185();
        field_3047 = new class_4185();
        method_20121();
    }

    /** Edit and delete work only on a selected server row. */
    public void method_20121() {
        boolean server = field_3043.method_25334() instanceof class_4267.class_4270;
        field_3041.field_22763 = server;
        field_3047.field_22763 = server;
        Launcher.hook(new FeaturedServerScreenMixin() { }, this, "cytelin$lockFeaturedButtons", new CallbackInfo("updateButtonActivationStates", false));
    }

    /** render: the server list's rows. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        field_3043.render(context, mouseX, mouseY, delta);
    }

    /** A click on a server row selects it and updates the buttons (MultiplayerScreen.select). */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (field_3043.mouseClicked(mouseX, mouseY)) {
            method_20121();
            return true;
        }
        return false;
    }

    @Override
    public void method_25419() {
        client.method_1507(parent);
    }
}
