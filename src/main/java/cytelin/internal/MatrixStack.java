/*
 * A stack of joml Matrix4f transforms seeded with one identity. pushMatrix copies the current top,
 * so edits to the returned matrix last until the matching popMatrix restores the matrix beneath.
 */
package cytelin.internal;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class MatrixStack {
    private final Deque<Matrix4f> matrixes = new ArrayDeque<>();
    private Matrix4f currentMatrix;
    private final Matrix4f empty = new Matrix4f().identity();

    public MatrixStack() {
        this.currentMatrix = new Matrix4f().identity();
        matrixes.addLast(this.currentMatrix);
    }

    public Matrix4f pushMatrix() {
        // The check runs before adding, so pushes succeed up to 129 entries; the next push throws.
        if (matrixes.size() > 128) throw new IllegalStateException("Matrix stack overflow");
        Matrix4f matrix4f = new Matrix4f(this.currentMatrix);
        matrixes.addLast(matrix4f);
        this.currentMatrix = matrix4f;
        return matrix4f;
    }

    public Matrix4f popMatrix() {
        if (matrixes.isEmpty()) throw new IllegalStateException("Matrix stack underflow");
        Matrix4f matrix4f = matrixes.removeLast();
        // Popping the seeded base leaves the deque empty and makes the shared identity `empty`
        // current. A later push then starts from a copy of it.
        this.currentMatrix = matrixes.isEmpty() ? empty : matrixes.getLast();
        return matrix4f;
    }

    public Matrix4f matrix() {
        return currentMatrix;
    }

    /**
     * Resets to exactly one fresh identity, discarding any unmatched pushes.
     */
    public void clear() {
        matrixes.clear();
        currentMatrix = new Matrix4f().identity();
        matrixes.addLast(currentMatrix);
    }
}
