/* Stand-in of the game, not Minecraft itself: InputUtil (net.minecraft.client.util.InputUtil), only what the mod calls. */
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

import org.lwjgl.glfw.GLFW;

public class class_3675 {
    /** Keys held in the stand-in's window: its null-platform GLFW window gets no key events, the keyboard's are kept here. */
    private static final Set<Integer> HELD = new HashSet<>();

    /** Whether the key is held in the given GLFW window. */
    public static boolean method_15987(long handle, int code) {
        return GLFW.glfwGetKey(handle, code) == GLFW.GLFW_PRESS || HELD.contains(code);
    }

    /** The keyboard's key events, as the window would record them. */
    static void setHeld(int code, boolean held) {
        if (held) {
            HELD.add(code);
        } else {
            HELD.remove(code);
        }
    }

    /** A key or mouse button (InputUtil.Key). */
    public static final class class_306 {
        private final class_307 type;
        private final int code;

        public class_306(class_307 type, int code) {
            this.type = type;
            this.code = code;
        }

        public class_307 method_1442() {
            return type;
        }

        public int method_1444() {
            return code;
        }
    }

    /** The kind of input (InputUtil.Type). */
    public enum class_307 {
        field_1668,
        field_1672
    }
}
