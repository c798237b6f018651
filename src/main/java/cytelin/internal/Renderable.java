package cytelin.internal;

import org.joml.Matrix4f;

/**
 * Something the render builders produce: drawn once at a position with the given matrix.
 */
public interface Renderable {
    void render(Matrix4f matrix, float x, float y, float z);

    /**
     * Draws at depth 0.
     */
    default void render(Matrix4f matrix, float x, float y) {
        render(matrix, x, y, 0);
    }
}
