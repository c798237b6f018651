package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * The highlight colour of one item, with an on/off flag (on by default). Changing hue, saturation
 * or brightness rebuilds the colour and keeps its alpha.
 */
public class ItemColorSetting extends Setting {
    private final class_1792 item;
    private Color color;
    private boolean enabled = true;
    private float hue;
    private float saturation;
    private float brightness;

    public ItemColorSetting(String name, class_1792 item, Color color) {
        super(name);
        this.item = item;
        // Run from the constructor so the HSB fields start out matching the colour. A null colour
        // throws here.
        setColor(color);
    }

    /**
     * A stack of the item, for drawing its icon.
     */
    public class_1799 getStack() {
        return new class_1799(item);
    }

    public Color getColor() {
        return color;
    }

    /**
     * Also moves hue, saturation and brightness to the colour.
     */
    public void setColor(Color color) {
        this.color = color;
        // RGBtoHSB ignores alpha, so hue, saturation and brightness follow only the RGB part.
        float[] hsb = Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null);
        this.hue = hsb[0];
        this.saturation = hsb[1];
        this.brightness = hsb[2];
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getHue() {
        return hue;
    }

    public void setHue(float hue) {
        this.hue = hue;
        updateColor();
    }

    public float getSaturation() {
        return saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
        updateColor();
    }

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
        updateColor();
    }

    private void updateColor() {
        Color hsb = Color.getHSBColor(hue, saturation, brightness);
        // getHSBColor always gives an opaque colour, so the previous alpha is copied back in.
        this.color = new Color(hsb.getRed(), hsb.getGreen(), hsb.getBlue(), color.getAlpha());
    }
}
