package cytelin.internal;

import net.minecraft.class_310;

/**
 * Small math helpers for animations, hit tests and scrolling.
 */
public final class GuiMath {
    private GuiMath() {
    }

    /**
     * Moves current toward target by speed × frame time (held to 0..1), so the motion takes the
     * same wall time at any frame rate. At 60 fps and speed 12, a fifth of the gap closes per frame.
     */
    public static float fastAnim(float current, float target, float speed) {
        return (float) lerp(current, target, speed);
    }

    /**
     * fastAnim in double precision.
     */
    public static double lerp(double current, double target, double speed) {
        int fps = class_310.method_1551().method_47599();
        // Frame time is capped at 1 s. At 0 fps a whole second is assumed, so the step becomes
        // speed itself.
        double frameTime = fps > 0 ? Math.min(1.0 / fps, 1.0) : 1.0;
        // The fraction is held to 0..1, so a large speed or a low fps lands on target instead of
        // overshooting it.
        return current + (target - current) * Math.max(0.0, Math.min(1.0, speed * frameTime));
    }

    /**
     * Whether the mouse is inside the box at x, y of the given size, edges included.
     */
    public static boolean isInPosition(double x, double y, double width, double height, double mouseX, double mouseY) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    /**
     * isInPosition with the mouse first.
     */
    public static boolean isHover(double mouseX, double mouseY, double x, double y, double width, double height) {
        return isInPosition(x, y, width, height, mouseX, mouseY);
    }

    /**
     * From a at t = 0 to b at t = 1.
     */
    public static int interpolate(int a, int b, float t) {
        // The cast truncates toward zero: 0 to 10 at t 0.55 gives 5.
        return (int) (a + (b - a) * t);
    }

    /**
     * To the nearest multiple of step, e.g. 12.34 by 0.1 gives 12.3.
     */
    public static double round(double value, double step) {
        double inverse = 1.0 / step;
        return Math.round(value * inverse) / inverse;
    }

    /**
     * Assumes min <= max. Otherwise min is always returned.
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Keeps a scroll offset (0 at the top, negative further down) within content of the given
     * height shown in a view of the given height.
     */
    public static float clampScroll(float contentHeight, int viewHeight, float scroll) {
        // Content shorter than the view gives 0, so the only allowed scroll is 0. Content 300 in a
        // view of 200 allows -100 to 0.
        float maxScroll = Math.max(0F, contentHeight - viewHeight);
        return clamp(scroll, -maxScroll, 0F);
    }
}
