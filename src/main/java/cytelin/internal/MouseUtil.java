package cytelin.internal;

/**
 * Hit test for the mouse against a box.
 */
public final class MouseUtil {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private MouseUtil() {
    }

    /**
     * Whether the mouse is inside the box at x, y of the given size, edges included.
     */
    public static boolean isInRegion(double mouseX, double mouseY, double x, double y, double width, double height) {
        // All six arguments pass to GuiMath.isHover unchanged and in the same order.
        return GuiMath.isHover(mouseX, mouseY, x, y, width, height);
    }
}
