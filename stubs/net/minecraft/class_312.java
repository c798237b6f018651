/* Stand-in of the game, not Minecraft itself: Mouse (net.minecraft.client.Mouse), only what the mod calls. */
package net.minecraft;

/** The cursor position in window pixels. */
public class class_312 {
    private double x;
    private double y;

    public double method_1603() {
        return x;
    }

    public double method_1604() {
        return y;
    }

    /** Moves the cursor; with no screen open (the cursor held by the game) the movement turns the player. */
    public void onCursorPos(long window, double x, double y) {
        class_310 client = class_310.method_1551();
        if (client.field_1755 == null && client.field_1724 != null) {
            // Unscaled by sensitivity, unlike the game.
            client.field_1724.method_5872(x - this.x, y - this.y);
        }
        this.x = x;
        this.y = y;
    }
}
