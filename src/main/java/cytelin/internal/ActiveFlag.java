package cytelin.internal;

/**
 * Holds a single static flag. The class cannot be instantiated.
 */
public final class ActiveFlag {
    public static boolean active;

    private ActiveFlag() {
    }
}
