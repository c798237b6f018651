/* Stand-in of the game, not Minecraft itself: MatrixStack (net.minecraft.client.util.math.MatrixStack), only what the mod calls. */
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** MatrixStack: a stack of position and normal matrices (JOML), starting with one identity entry. */
public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.add(new class_4665(new Matrix4f(), new Matrix3f()));
    }

    /** translate(double, double, double). */
    public void method_22904(double x, double y, double z) {
        method_46416((float) x, (float) y, (float) z);
    }

    /** translate(float, float, float). */
    public void method_46416(float x, float y, float z) {
        stack.getLast().positionMatrix.translate(x, y, z);
    }

    /** translate(Vec3d). */
    public void method_61958(class_243 vec) {
        method_22904(vec.field_1352, vec.field_1351, vec.field_1350);
    }

    /** scale. */
    public void method_22905(float x, float y, float z) {
        class_4665 entry = stack.getLast();
        entry.positionMatrix.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0.0F) {
                entry.normalMatrix.scale(-1.0F);
            }
            return;
        }
        float f = 1.0F / x;
        float g = 1.0F / y;
        float h = 1.0F / z;
        float i = (float) (1.0 / Math.cbrt(f * g * h));
        entry.normalMatrix.scale(i * f, i * g, i * h);
    }

    /** multiply(Quaternionf). */
    public void method_22907(Quaternionf quaternion) {
        class_4665 entry = stack.getLast();
        entry.positionMatrix.rotate(quaternion);
        entry.normalMatrix.rotate(quaternion);
    }

    /** multiplyPositionMatrix. */
    public void method_34425(Matrix4f matrix) {
        // Only the position matrix changes; the game also updates the normal matrix unless the
        // matrix is a pure translation.
        stack.getLast().positionMatrix.mul(matrix);
    }

    /** push: a copy of the top entry. */
    public void method_22903() {
        class_4665 top = stack.getLast();
        stack.addLast(new class_4665(new Matrix4f(top.positionMatrix), new Matrix3f(top.normalMatrix)));
    }

    /** pop. */
    public void method_22909() {
        stack.removeLast();
    }

    /** peek. */
    public class_4665 method_23760() {
        return stack.getLast();
    }

    /** Entry: one position matrix and its normal matrix. */
    public static final class class_4665 {
        final Matrix4f positionMatrix;
        final Matrix3f normalMatrix;

        class_4665(Matrix4f positionMatrix, Matrix3f normalMatrix) {
            this.positionMatrix = positionMatrix;
            this.normalMatrix = normalMatrix;
        }

        /** getPositionMatrix. */
        public Matrix4f method_23761() {
            return positionMatrix;
        }

        /** getNormalMatrix. */
        public Matrix3f method_23762() {
            return normalMatrix;
        }
    }
}
