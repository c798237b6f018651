package cytelin.internal;

/**
 * Random numbers in a range and clamping, for the particle modules.
 */
public final class MathUtil {
    private MathUtil() {
    }

    /**
     * A uniform value from min (inclusive) to max (exclusive).
     */
    public static double random(double min, double max) {
        // With min 2 and max 5 this is 2 + r * 3, for r from 0 up to 1.
        return min + Math.random() * (max - min);
    }

    public static float random(float min, float max) {
        return (float) random((double) min, (double) max);
    }

    public static float clamp(float value, float min, float max) {
        return GuiMath.clamp(value, min, max);
    }
}
