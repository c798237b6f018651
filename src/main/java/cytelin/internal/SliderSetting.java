package cytelin.internal;

import java.util.function.Supplier;

/**
 * A number slider. range and setValue both return this, so they chain in either order.
 */
public class SliderSetting extends Setting {
    private float value;
    private float min;
    private float max;

    public SliderSetting(String name) {
        super(name);
    }

    public SliderSetting(String name, String description) {
        super(name, description);
    }

    public SliderSetting(String name, float value, float min, float max) {
        super(name);
        this.value = value;
        this.min = min;
        this.max = max;
    }

    public SliderSetting range(float min, float max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public SliderSetting setValue(float value) {
        this.value = value;
        return this;
    }

    public SliderSetting visible(Supplier<Boolean> visible) {
        setVisible(visible);
        return this;
    }

    public float getValue() {
        return value;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    /**
     * Whole-number bounds more than 4 apart step by 1 (1..20, 0..255); narrower or fractional
     * ranges such as -2..2 or 0.5..4 step by 0.1.
     */
    public boolean isInteger() {
        return min == (int) min && max == (int) max && max - min > 4;
    }
}
