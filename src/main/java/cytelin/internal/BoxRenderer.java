package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_238;
import net.minecraft.class_287;
import net.minecraft.class_4587;

import org.joml.Matrix4f;

/**
 * Writes the lines of a box into a buffer the caller opened with DEBUG_LINES and POSITION_COLOR;
 * the caller draws the buffer. Each line is two vertices.
 */
public final class BoxRenderer {
    private BoxRenderer() {
    }

    /**
     * The 12 edges of the box.
     */
    public static void renderOutlinedBox(class_4587 stack, class_287 buffer, class_238 box, Color color) {
        Matrix4f matrix = stack.method_23760().method_23761();
        // x1, y1, z1 and x2, y2, z2 are two opposite corners of the box, cast to float.
        float x1 = (float) box.field_1323, y1 = (float) box.field_1322, z1 = (float) box.field_1321;
        float x2 = (float) box.field_1320, y2 = (float) box.field_1325, z2 = (float) box.field_1324;
        // Bottom face.
        line(buffer, matrix, x1, y1, z1, x2, y1, z1, color);
        // The 12 edges write 24 vertices in total.
        line(buffer, matrix, x2, y1, z1, x2, y1, z2, color);
        line(buffer, matrix, x2, y1, z2, x1, y1, z2, color);
        line(buffer, matrix, x1, y1, z2, x1, y1, z1, color);
        // Top face.
        line(buffer, matrix, x1, y2, z1, x2, y2, z1, color);
        line(buffer, matrix, x2, y2, z1, x2, y2, z2, color);
        line(buffer, matrix, x2, y2, z2, x1, y2, z2, color);
        line(buffer, matrix, x1, y2, z2, x1, y2, z1, color);
        // Vertical edges.
        line(buffer, matrix, x1, y1, z1, x1, y2, z1, color);
        line(buffer, matrix, x2, y1, z1, x2, y2, z1, color);
        line(buffer, matrix, x2, y1, z2, x2, y2, z2, color);
        line(buffer, matrix, x1, y1, z2, x1, y2, z2, color);
    }

    /**
     * The 4 diagonals through the inside of the box, each from a corner to the opposite one.
     */
    public static void renderBoxInternalDiagonals(class_4587 stack, class_287 buffer, class_238 box, Color color) {
        Matrix4f matrix = stack.method_23760().method_23761();
        float x1 = (float) box.field_1323, y1 = (float) box.field_1322, z1 = (float) box.field_1321;
        float x2 = (float) box.field_1320, y2 = (float) box.field_1325, z2 = (float) box.field_1324;
        // Each diagonal joins a bottom corner to the top corner with both x and z swapped. The 4
        // diagonals write 8 vertices.
        line(buffer, matrix, x1, y1, z1, x2, y2, z2, color);
        line(buffer, matrix, x2, y1, z1, x1, y2, z2, color);
        line(buffer, matrix, x1, y1, z2, x2, y2, z1, color);
        line(buffer, matrix, x2, y1, z2, x1, y2, z1, color);
    }

    /**
     * Both ends get the same 0..255 RGBA from color, so each line has one flat color. Two vertices
     * per call keep the line list paired.
     */
    private static void line(class_287 buffer, Matrix4f matrix, float ax, float ay, float az, float bx, float by, float bz, Color color) {
        buffer.method_22918(matrix, ax, ay, az).method_1336(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
        buffer.method_22918(matrix, bx, by, bz).method_1336(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    }
}
