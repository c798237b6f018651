/* Stand-in of the game, not Minecraft itself: Screen (net.minecraft.client.gui.screen.Screen), only what the mod calls. */
package net.minecraft;

/** A screen: sized and initialised by the client when opened; draws are dropped, input returns not handled. */
public abstract class class_437 {
    protected class_310 client;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
    }

    public final void method_25423(class_310 client, int width, int height) {
        this.client = client;
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    /** Escape closes the screen. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape closes without the game's shouldCloseOnEsc check, and Tab or arrows move no
        // focus.
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        return false;
    }

    public boolean method_25400(char chr, int modifiers) {
        return false;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    /** shouldPause: an open screen pauses a singleplayer game. */
    public boolean shouldPause() {
        return true;
    }

    /** Called when another screen replaces this one. */
    public void removed() {
    }
}
