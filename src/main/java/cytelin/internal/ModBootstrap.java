package cytelin.internal;

/**
 * The mod's bootstrap: the client constructor hook starts it and the client's stop hook ends it.
 */
public final class ModBootstrap {
    private ModBootstrap() {
    }

    /**
     * Both hooks go through the single CyteLin instance.
     */
    public static void init() {
        CyteLin.getInstance().initialize();
    }

    public static void shutdown() {
        CyteLin.getInstance().shutdown();
    }
}
