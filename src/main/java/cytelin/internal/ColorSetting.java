package cytelin.internal;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * A colour chosen from the preset modes Blue, Orange, Gray, Indigo and Red, or the mode "Custom"
 * with a colour picked by hue, saturation and brightness. The presets are the swatch colours
 * ColorSettingPanel draws.
 */
public class ColorSetting extends Setting {
    /**
     * A LinkedHashMap, so getPresets gives the modes in the order the constructor adds them.
     */
    private final Map<String, Color> presets = new LinkedHashMap<>();
    private String mode = "Blue";
    private Color customColor = Color.WHITE;
    private float hue;
    private float saturation;
    /**
     * Hue 0, saturation 0 and brightness 1 are white in HSB, so the picker starts in agreement
     * with the default custom colour.
     */
    private float brightness = 1.0F;

    public ColorSetting(String name) {
        super(name);
        // The alpha flag keeps the leading FF byte, so every preset is fully opaque.
        presets.put("Blue", new Color(0xFF8187FF, true));
        presets.put("Orange", new Color(0xFFE89B3A, true));
        presets.put("Gray", new Color(0xFFCBCBCB, true));
        presets.put("Indigo", new Color(0xFF5961F6, true));
        presets.put("Red", new Color(0xFFF65959, true));
    }

    public ColorSetting visible(Supplier<Boolean> visible) {
        setVisible(visible);
        return this;
    }

    /**
     * The custom colour in "Custom" mode, else the preset of the current mode (null for a mode
     * that is neither).
     */
    public Color getColor() {
        return "Custom".equals(mode) ? customColor : presets.get(mode);
    }

    public Color getCustomColor() {
        return customColor;
    }

    /**
     * Switches to "Custom" mode, and moves hue, saturation and brightness to the colour so the
     * picker shows it. (The config loader relies on the switch: it sets a preset mode after this.)
     */
    public void setCustomColor(Color color) {
        this.mode = "Custom";
        this.customColor = color;
        // RGBtoHSB ignores alpha and gives each part in 0..1; pure red (255, 0, 0) gives hue 0,
        // saturation 1, brightness 1.
        float[] hsb = Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null);
        this.hue = hsb[0];
        this.saturation = hsb[1];
        this.brightness = hsb[2];
    }

    /**
     * The picker's colour becomes the custom colour, keeping its alpha; the mode is left as it is.
     */
    public void setPickerColor(Color color) {
        this.customColor = new Color(color.getRed(), color.getGreen(), color.getBlue(), customColor.getAlpha());
    }

    public String getCurrentMode() {
        return mode;
    }

    /**
     * The name is not checked; a mode that is neither "Custom" nor a preset makes getColor return
     * null.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * The preset modes in swatch order, without "Custom".
     */
    public Map<String, Color> getPresets() {
        return presets;
    }

    public float getHue() {
        return hue;
    }

    /**
     * Changing hue, saturation or brightness leaves customColor as it is; it changes only through
     * setPickerColor or setCustomColor.
     */
    public void setHue(float hue) {
        this.hue = hue;
    }

    public float getSaturation() {
        return saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    /**
     * The custom colour's alpha as 0..1.
     */
    public float getAlpha() {
        // E.g. alpha 255 gives 1.0 and alpha 128 gives about 0.502.
        return customColor.getAlpha() / 255.0F;
    }
}
