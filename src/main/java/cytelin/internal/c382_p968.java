package cytelin.internal;

/**
 * Holds a single static flag. The class cannot be instantiated.
 */
public final class c382_p968 {
    public static boolean active;

    private c382_p968() {
    }
}
