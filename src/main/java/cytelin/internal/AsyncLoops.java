package cytelin.internal;

/**
 * The mod's asynchronous loops: started with the mod, stopped at its shutdown, and told of every
 * client tick by the client tick hook. No loop of the mod is in this tree, so each step has
 * nothing to run.
 */
public final class AsyncLoops {
    /**
     * Only static members; the class is never instantiated.
     */
    private AsyncLoops() {
    }

    public static void start() {
    }

    public static void stop() {
    }

    /**
     * Called once per client tick.
     */
    public static void tick() {
    }
}
