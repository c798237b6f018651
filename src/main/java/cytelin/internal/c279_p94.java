package cytelin.internal;

/**
 * The mod's bootstrap: the client constructor hook starts it and the client's stop hook ends it.
 */
public final class c279_p94 {
    private c279_p94() {
    }

    public static void init() {
        c360_p817.getInstance().initialize();
    }

    public static void shutdown() {
        c360_p817.getInstance().shutdown();
    }
}
