package cytelin.internal;

import net.minecraft.class_243;

import org.joml.Matrix4f;

/**
 * Keeps the last world view and projection matrices, and interpolates positions between ticks.
 */
public final class VectorUtil {
    /**
     * These are copied into and never replaced, so the same two instances last for the whole run.
     * onRender is what fills them.
     */
    private static final Matrix4f view = new Matrix4f();
    private static final Matrix4f projection = new Matrix4f();

    private VectorUtil() {
    }

    /**
     * Called once per world frame with the matrices of that frame; they are copied.
     */
    public static void onRender(Matrix4f viewMatrix, Matrix4f projectionMatrix) {
        view.set(viewMatrix);
        projection.set(projectionMatrix);
    }

    /**
     * The point delta of the way from prev to pos (0 gives prev, 1 gives pos).
     */
    public static class_243 getInterpolatedPos(class_243 prev, class_243 pos, float delta) {
        // delta is not clamped, so values past 1 extrapolate: with prev x 0, pos x 10 and delta
        // 1.5, x is 15.
        return new class_243(
                prev.field_1352 + (pos.field_1352 - prev.field_1352) * delta,
                prev.field_1351 + (pos.field_1351 - prev.field_1351) * delta,
                prev.field_1350 + (pos.field_1350 - prev.field_1350) * delta);
    }
}
