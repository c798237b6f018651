/* Stand-in of the game, not Minecraft itself: MathHelper (net.minecraft.util.math.MathHelper), only what the mod calls. */
package net.minecraft;

public class class_3532 {
    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static int method_48781(float delta, int start, int end) {
        return start + (int) Math.floor(delta * (end - start));
    }

    /** Lerp between two angles in degrees along the shorter way. */
    public static float method_17821(float delta, float start, float end) {
        float diff = (end - start) % 360.0F;
        if (diff >= 180.0F) diff -= 360.0F;
        if (diff < -180.0F) diff += 360.0F;
        return start + delta * diff;
    }

    /**
     * Exact Math.sin in this stub, unlike the game's MathHelper.sin, which reads a precomputed
     * sine table and so returns a close approximation.
     */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }
}
