package cytelin.internal;

/**
 * Frame pacing at the monitor's refresh rate: canRender is true at most monitorHz times a second.
 */
public class FrameLimiter {
    private int monitorHz;
    private boolean enabled;
    private long lastFrameTime = 0L;

    public FrameLimiter(int monitorHz) {
        this.monitorHz = monitorHz;
    }

    /**
     * True when a frame interval (1/monitorHz s) has passed since the last frame it allowed, and
     * that frame then counts as rendered. A rate of 0 or less lets every frame through.
     */
    public boolean canRender() {
        if (monitorHz <= 0) {
            return true;
        }
        long now = System.nanoTime();
        // Whole nanoseconds: 60 Hz gives 16,666,666 ns between allowed frames.
        long interval = 1_000_000_000L / monitorHz;
        if (now - lastFrameTime >= interval) {
            // Set to now rather than advanced by one interval, so a late frame doesn't let the
            // next one through early.
            lastFrameTime = now;
            return true;
        }
        return false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMonitorHz(int monitorHz) {
        this.monitorHz = monitorHz;
    }
}
