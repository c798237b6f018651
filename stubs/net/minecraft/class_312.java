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

    /** Moves the cursor. */
    public void onCursorPos(long window, double x, double y) {
        this.x = x;
        this.y = y;
    }
}
