package cytelin.internal;

/**
 * Implicitly public static final: one ScaledResolution is created on first access and shared by every
 * implementer.
 */
public interface Display {
    /**
     * Interface fields are static, so no implementer can hold its own copy.
     */
    ScaledResolution sr = new ScaledResolution();
}
