package cytelin.internal;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWVidMode;

/**
 * The Optimization module. While it is on, the frame limiter (at the monitor's refresh rate) and
 * entity culling run, and the click GUI and long texts skip their animations.
 */
public class c106_p490 extends c357_p476 {
    public static boolean isEnabled() {
        c106_p490 module = instance(c106_p490.class);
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
        c484_p182.getInstance().updateSettings(monitorHz(), true);
    }

    @Override
    public void onDisable() {
        super.onDisable();
        c484_p182.getInstance().updateSettings(monitorHz(), false);
    }

    /** The primary monitor's refresh rate; 0 (every frame renders) when there is no monitor. */
    private static int monitorHz() {
        long monitor = GLFW.glfwGetPrimaryMonitor();
        GLFWVidMode mode = monitor == 0L ? null : GLFW.glfwGetVideoMode(monitor);
        return mode == null ? 0 : mode.refreshRate();
    }
}
