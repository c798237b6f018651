package cytelin.internal;

/**
 * Kind of hand animation HandAnimationState tracks.
 */
public enum HandAnimation {
    DEFAULT,
    HAND
}
