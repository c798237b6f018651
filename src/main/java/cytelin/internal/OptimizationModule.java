package cytelin.internal;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWVidMode;

/**
 * The Optimization module. While it is on, the frame limiter (at the monitor's refresh rate) and
 * entity culling run, and the click GUI and long texts skip their animations.
 */
public class OptimizationModule extends ModuleBase {
    public static boolean isEnabled() {
        OptimizationModule module = instance(OptimizationModule.class);
        return module != null && module.isEnable();
    }

    public static boolean shouldUseFastClickGui() {
        return isEnabled();
    }

    public static boolean shouldUseFastText() {
        return isEnabled();
    }

    @Override
    public void onEnable() {
        super.onEnable();
        FrameRateController.getInstance().updateSettings(monitorHz(), true);
    }

    @Override
    public void onDisable() {
        super.onDisable();
        FrameRateController.getInstance().updateSettings(monitorHz(), false);
    }

    /** The primary monitor's refresh rate; 0 (every frame renders) when there is no monitor. */
    private static int monitorHz() {
        long monitor = GLFW.glfwGetPrimaryMonitor();
        GLFWVidMode mode = monitor == 0L ? null : GLFW.glfwGetVideoMode(monitor);
        return mode == null ? 0 : mode.refreshRate();
    }
}
