package cytelin.internal;

/**
 * Easing curves for Animation, each mapping progress 0..1 to eased progress 0..1.
 */
public final class Easings {
    /**
     * Accelerates through the first half and decelerates through the second; 0.25 gives 0.125.
     */
    public static final Easing QUAD_IN_OUT = progress -> progress < 0.5
            ? 2 * progress * progress
            : 1 - Math.pow(-2 * progress + 2, 2) / 2;

    /**
     * Holds only the shared curves, so it is never instantiated.
     */
    private Easings() {
    }
}
