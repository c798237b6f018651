package cytelin.internal;

import org.lwjgl.glfw.GLFW;

/**
 * Mouse cursor shapes, each a GLFW standard cursor.
 */
public enum CursorType {
    HAND(GLFW.GLFW_HAND_CURSOR);

    /**
     * A GLFW standard cursor constant, passed to glfwCreateStandardCursor.
     */
    final int shape;

    CursorType(int shape) {
        this.shape = shape;
    }
}
