/*
 * Keeps one global ARGB tint that push sets and pop resets to its default. tintModelColor replaces
 * a model color's RGB with the tint's RGB and scales the model's alpha by the tint's alpha.
 */
package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_3532;

public final class ColorTint {
    private static int color = 0x66_ff_ff_ff;
    private static boolean active;
    private static int FULL_BRIGHT_LIGHT;

    private ColorTint() {
    }

    public static void push(Color tint, float alpha) {
        // Alpha is scaled to 0..255 and clamped there; the RGB parts come from Color getters,
        // which already lie in 0..255.
        color = (class_3532.method_15340(Math.round(alpha * 255.0f), 0, 255) << 24)
                | (tint.getRed() << 16)
                | (tint.getGreen() << 8)
                | tint.getBlue();
        active = true;
    }

    public static void pop() {
        active = false;
        color = 0x66_ff_ff_ff;
    }

    public static boolean isActive() {
        return active;
    }

    public static int tintModelColor(int originalColor) {
        int alpha = originalColor >>> 24;
        // A model color with zero alpha counts as opaque. With the default tint alpha of 0x66
        // (102), an input alpha of 128 gives round(128 * 0.4) = 51.
        if (alpha == 0) {
            alpha = 255;
        }
        int tintAlpha = color >>> 24;
        int outAlpha = class_3532.method_15340(Math.round(alpha * (tintAlpha / 255.0f)), 0, 255);
        return (outAlpha << 24) | (color & 0xff_ff_ff);
    }

    public static int getFullBrightLight() {
        return 0xf0_00_f0;
    }
}
