package cytelin.internal;

/**
 * Marks where the first-person hands are drawn in a frame: what is drawn between
 * captureBeforeHands() and captureAfterHands() is the hands. The renderer here keeps no
 * framebuffer copies, so only the mark is kept.
 */
public final class c218_p142 {
    private static final c218_p142 INSTANCE = new c218_p142();

    private boolean capturing;

    private c218_p142() {
    }

    public static c218_p142 getInstance() {
        return INSTANCE;
    }

    public void captureBeforeHands() {
        capturing = true;
    }

    public void captureAfterHands() {
        capturing = false;
    }
}
