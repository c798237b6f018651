/*
 * Fluent builder for RoundedBorder: each setter stores one value and returns this same builder for
 * chaining, and _build passes the six stored values to the RoundedBorder constructor.
 */
package cytelin.internal;

/**
 * Builds RoundedBorder values. reset() sets size NONE, radius NO_ROUND, color WHITE, thickness 1
 * and both smoothness values 1.
 */
public final class BorderBuilder extends Builder<RoundedBorder> {

    private Size size;

    private CornerRadii radius;

    private CornerColors color;

    private float thickness;

    private float internalSmoothness;

    private float externalSmoothness;

    public BorderBuilder size(Size size) {
        this.size = size;
        return this;
    }

    public BorderBuilder radius(CornerRadii radius) {
        this.radius = radius;
        return this;
    }

    public BorderBuilder color(CornerColors color) {
        this.color = color;
        return this;
    }

    public BorderBuilder thickness(float thickness) {
        this.thickness = thickness;
        return this;
    }

    /**
     * Both smoothness values are set together; there is no setter for just one of them.
     */
    public BorderBuilder smoothness(float internalSmoothness, float externalSmoothness) {
        this.internalSmoothness = internalSmoothness;
        this.externalSmoothness = externalSmoothness;
        return this;
    }

    @Override
    protected RoundedBorder _build() {
        // The argument order must match RoundedBorder's: size, radius, color, thickness, then
        // internal and external smoothness. Any value no setter touched is whatever reset or an
        // earlier call stored.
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
        size = Size.NONE;
        radius = CornerRadii.NO_ROUND;
        color = CornerColors.WHITE;
        thickness = 1f;
        internalSmoothness = 1f;
        externalSmoothness = 1f;
    }
}
