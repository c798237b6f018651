package cytelin.internal;

/**
 * Measures wall-clock milliseconds since it was created or last reset.
 */
public class StopWatch {
    private long last = System.currentTimeMillis();

    public boolean hasReached(double ms) {
        return System.currentTimeMillis() - last >= ms;
    }

    public void reset() {
        last = System.currentTimeMillis();
    }

    /**
     * True at most once per ms: when that much time has passed it resets and returns true.
     */
    public boolean every(long ms) {
        if (hasReached(ms)) {
            reset();
            return true;
        }
        return false;
    }
}
