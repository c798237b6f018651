/*
 * Holds one lazily created controller that wraps a FrameLimiter and publishes a per-frame render
 * decision. Callers run tickFrame each frame and then read shouldRender. initialize builds the
 * limiter only once, and updateSettings retunes it afterwards. Separately, updateFrameDelta keeps
 * a static seconds-since-last-call value.
 */
package cytelin.internal;

public class FrameRateController {
    private static FrameRateController instance;
    private FrameLimiter renderLimiter;
    private boolean initialized = false;
    
    /**
     * Seconds between the last two updateFrameDelta calls. Until the first call it stays 0.016.
     */
    public static float frameDelta = 0.016f;
    /**
     * Set at class load, so the first updateFrameDelta measures from then.
     */
    private static long lastFrameTime = System.nanoTime();
    
    /**
     * Nanoseconds are converted to seconds. For example, a gap of 8,000,000 ns gives 0.008.
     */
    public static void updateFrameDelta() {
        long currentTime = System.nanoTime();
        frameDelta = (currentTime - lastFrameTime) / 1_000_000_000.0f;
        lastFrameTime = currentTime;
    }
    
    /**
     * Stays true until tickFrame runs with an enabled limiter, so frames are drawn by default.
     */
    public boolean shouldRenderCurrentFrame = true;
    private FrameRateController() {
    }
    
    public static FrameRateController getInstance() {
        if (instance == null) {
            instance = new FrameRateController();
        }
        return instance;
    }
     
    /**
     * Later calls do nothing once initialized. Use updateSettings to change the rate or the
     * enabled state.
     */
    public void initialize(int monitorHz, boolean enabled) {
        if (!initialized) {
            this.renderLimiter = new FrameLimiter(monitorHz);
            this.renderLimiter.setEnabled(enabled);
            this.initialized = true;
        }
    }
    
    /**
     * Without a ready, enabled limiter every frame renders. Otherwise the limiter's canRender
     * result is kept until the next tick.
     */
    public void tickFrame() {
        if (!initialized || renderLimiter == null || !renderLimiter.isEnabled()) {
            shouldRenderCurrentFrame = true;
            return;
        }
        
        shouldRenderCurrentFrame = renderLimiter.canRender();
    }
    
    public boolean shouldRender() {
        return shouldRenderCurrentFrame;
    }
    
    /**
     * Initializes on first use. Disabling also forces rendering back on, so a frame skipped
     * earlier does not hide output until the next tick.
     */
    public void updateSettings(int monitorHz, boolean enabled) {
        if (!initialized) {
            initialize(monitorHz, enabled);
        } else {
            renderLimiter.setMonitorHz(monitorHz);
            renderLimiter.setEnabled(enabled);
        }
        
        if (!enabled) {
            shouldRenderCurrentFrame = true;
        }
    }
    
    public FrameLimiter getRenderLimiter() {
        return renderLimiter;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
