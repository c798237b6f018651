package cytelin.internal;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

/**
 * Sets the game window's mouse cursor. Each shape's GLFW cursor is created once and reused.
 */
public final class CursorManager {
    /**
     * One GLFW cursor per shape, created on first use and kept for the rest of the run so later
     * calls reuse it.
     */
    private static final Map<CursorType, Long> CURSORS = new EnumMap<>(CursorType.class);

    private CursorManager() {
    }

    /**
     * Does nothing without a window (handle 0).
     */
    public static void set(CursorType type) {
        long handle = class_310.method_1551().method_22683().method_4490();
        if (handle == 0L) {
            return;
        }
        // GLFW cursor calls belong on the main thread, and EnumMap is not synchronized.
        long cursor = CURSORS.computeIfAbsent(type, t -> GLFW.glfwCreateStandardCursor(t.shape));
        GLFW.glfwSetCursor(handle, cursor);
    }
}
