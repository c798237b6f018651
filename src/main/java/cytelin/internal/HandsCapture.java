package cytelin.internal;

/**
 * Marks where the first-person hands are drawn in a frame: what is drawn between
 * captureBeforeHands() and captureAfterHands() is the hands. The renderer here keeps no
 * framebuffer copies, so only the mark is kept.
 */
public final class HandsCapture {
    /**
     * The single shared instance, created when the class loads.
     */
    private static final HandsCapture INSTANCE = new HandsCapture();

    /**
     * True from captureBeforeHands until captureAfterHands. The two calls are meant to pair up in
     * that order within a frame.
     */
    private boolean capturing;

    private HandsCapture() {
    }

    public static HandsCapture getInstance() {
        return INSTANCE;
    }

    public void captureBeforeHands() {
        capturing = true;
    }

    public void captureAfterHands() {
        capturing = false;
    }
}
