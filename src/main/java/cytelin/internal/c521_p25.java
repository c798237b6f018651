package cytelin.internal;

/**
 * Hit test for the mouse against a box.
 */
public final class c521_p25 {
    private c521_p25() {
    }

    /**
     * Whether the mouse is inside the box at x, y of the given size, edges included.
     */
    public static boolean isInRegion(double mouseX, double mouseY, double x, double y, double width, double height) {
        return c141_p292.isHover(mouseX, mouseY, x, y, width, height);
    }
}
