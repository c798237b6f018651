/*
 * Turns an ARGB color into a tint by moving each RGB channel from the original toward the selected
 * color by the brightness fraction, while keeping the original alpha. The mode decides whether the
 * player tint or the armor tint applies, and only while the module is enabled. For armor with a
 * near-white selected color, the tint is replaced by opaque-channel white, and a separate progress
 * value is given for that overlay.
 */
package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_3532;

public class HitColorModule extends ModuleBase {
    /**
     * Set by the constructor, so it stays null until a module has been constructed.
     */
    private static HitColorModule instance;

    private static String PLAYER_MODE;
    private static String ARMOR_MODE;

    private final ModeSetting mode = new ModeSetting("Режим", "Только игрок", "Только броня");
    private final SliderSetting brightness = new SliderSetting("Яркость", 1F, 0F, 1F);
    private final ColorSetting color = new ColorSetting("Color");

    public HitColorModule() {
        instance = this;
        setName("HitColor");
        setup(mode, brightness, color);
    }

    public static HitColorModule getInstance() {
        return instance;
    }

    public boolean shouldColorPlayer() {
        return isEnable() && mode.is("Только игрок");
    }

    public boolean shouldColorArmor() {
        return isEnable() && mode.is("Только броня");
    }

    public int getTintColor(int originalColor) {
        Color selected = color.getColor();
        // The brightness is bounded by 0 and 1 here, so the blend never passes either endpoint
        // color.
        float value = class_3532.method_15363(brightness.getValue(), 0F, 1F);
        // a missing alpha channel is treated as fully opaque
        int alpha = originalColor >>> 24;
        if (alpha == 0) alpha = 255;

        // For example, an original red of 100, a selected red of 200 and brightness 0.5 give
        // Math.round(100 + 100 * 0.5) = 150.
        int red = blend(originalColor >> 16 & 255, selected.getRed(), value);
        int green = blend(originalColor >> 8 & 255, selected.getGreen(), value);
        int blue = blend(originalColor & 255, selected.getBlue(), value);

        // Repacks the channels in the same ARGB order they were read in.
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    public int getArmorTintColor(int originalColor) {
        if (!shouldUseWhiteOverlay()) {
            return getTintColor(originalColor);
        }

        int alpha = originalColor >>> 24;
        if (alpha == 0) alpha = 255;
        return alpha << 24 | 0xFFFFFF;
    }

    /**
     * True only when brightness is above zero and every selected channel is above 235.
     */
    public boolean shouldUseWhiteOverlay() {
        Color selected = color.getColor();
        return selected != null
                && brightness.getValue() > 0F
                && selected.getRed() > 235
                && selected.getGreen() > 235
                && selected.getBlue() > 235;
    }

    public float getWhiteOverlayProgress() {
        float value = class_3532.method_15363(brightness.getValue(), 0F, 1F);
        // Zero brightness gives 0; otherwise 0.5 gives 0.65 + 0.175 = 0.825, so the range runs
        // from 0.65 up to 1.
        return value <= 0F ? 0F : class_3532.method_15363(0.65F + (value * 0.35F), 0F, 1F);
    }

    private int blend(int from, int to, float value) {
        int result = Math.round(from + (to - from) * value);
        return class_3532.method_15340(result, 0, 255);
    }
}
