/* Stand-in of the game, not Minecraft itself: ButtonWidget (net.minecraft.client.gui.widget.ButtonWidget), only what the mod calls. */
package net.minecraft;

/** A button, 20 high, where its screen puts it; a click on it while it is active presses it (it is not drawn here). */
public class class_4185 {
    public boolean field_22763 = true;
    private final int x;
    private final int y;
    private final int width;
    private final Runnable onPress;

    public class_4185(int x, int y, int width, Runnable onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.onPress = onPress;
    }

    /** mouseClicked: true when the click pressed the button. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Any mouse button presses it here; the game presses only on the left button.
        if (!field_22763 || mouseX < x || mouseX >= x + width || mouseY < y || mouseY >= y + 20) {
            return false;
        }
        onPress.run();
        return true;
    }
}
