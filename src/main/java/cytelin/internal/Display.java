package cytelin.internal;

/**
 * Implicitly public static final: one SoundRegistry is created on first access and shared by every
 * implementer.
 */
public interface Display {
    SoundRegistry sr = new SoundRegistry();
}
