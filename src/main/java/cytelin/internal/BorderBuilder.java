package cytelin.internal;

/**
 * Builds RoundedBorder values. reset() sets size NONE, radius NO_ROUND, color WHITE, thickness 1
 * and both smoothness values 1.
 */
public final class BorderBuilder extends Builder<RoundedBorder> {

    private c554_p878 size;

    private c552_p878 radius;

    private c553_p878 color;

    private float thickness;

    private float internalSmoothness;

    private float externalSmoothness;

    public BorderBuilder size(c554_p878 size) {
        this.size = size;
        return this;
    }

    public BorderBuilder radius(c552_p878 radius) {
        this.radius = radius;
        return this;
    }

    public BorderBuilder color(c553_p878 color) {
        this.color = color;
        return this;
    }

    public BorderBuilder thickness(float thickness) {
        this.thickness = thickness;
        return this;
    }

    public BorderBuilder smoothness(float internalSmoothness, float externalSmoothness) {
        this.internalSmoothness = internalSmoothness;
        this.externalSmoothness = externalSmoothness;
        return this;
    }

    @Override
    protected RoundedBorder _build() {
        return new RoundedBorder(
                size,
                radius,
                color,
                thickness,
                internalSmoothness,
                externalSmoothness
        );
    }

    @Override
    protected void reset() {
        size = c554_p878.NONE;
        radius = c552_p878.NO_ROUND;
        color = c553_p878.WHITE;
        thickness = 1f;
        internalSmoothness = 1f;
        externalSmoothness = 1f;
    }
}
