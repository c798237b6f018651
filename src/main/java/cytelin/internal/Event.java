package cytelin.internal;

/**
 * The base of every event posted on the event bus. A listener may cancel it; the code that
 * posted it decides what cancelling means.
 */
public class Event {
    /**
     * False until a listener sets it. Nothing here resets it after posting.
     */
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
