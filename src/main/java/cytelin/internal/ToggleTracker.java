package cytelin.internal;

/**
 * The last module toggle for the watermark: which module, its new state and when. The module base
 * publishes each toggle that really flipped the state.
 */
public final class ToggleTracker {
    /**
     * Holds no state of its own. Every getter reads through to ModuleBase, so these values can
     * never disagree with it.
     */
    private ToggleTracker() {
    }

    /**
     * "" until the first toggle.
     */
    public static String getLastToggleName() {
        return ModuleBase.getLastToggleName();
    }

    public static boolean getLastToggleState() {
        return ModuleBase.getLastToggleState();
    }

    /**
     * System.currentTimeMillis() of the last toggle; 0 until the first one.
     */
    public static long getLastToggleTime() {
        return ModuleBase.getLastToggleTime();
    }
}
