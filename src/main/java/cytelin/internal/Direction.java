package cytelin.internal;

/**
 * With only two values, opposite() toggles, and applying it twice returns the original.
 */
public enum Direction {
    FORWARDS,
    BACKWARDS;

    /**
     * @return the opposite direction of {@code this}.
     *         For {@code FORWARDS}, returns {@code BACKWARDS}.
     *         For {@code BACKWARDS}, returns {@code FORWARDS}.
     */
    public Direction opposite() {
        return this == FORWARDS ? BACKWARDS : FORWARDS;
    }
}
