package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_287;
import net.minecraft.class_4587;

import org.joml.Matrix4f;

/**
 * Writes a textured quad into a buffer the caller opened with QUADS and POSITION_TEXTURE_COLOR and
 * whose texture it has bound; the caller draws the buffer.
 */
public final class ImageRenderer {
    private ImageRenderer() {
    }

    /**
     * The whole texture (u, v 0..1) on the rectangle from (x, y) to (x + width, y + height) at depth
     * z in the stack's current space, tinted with color.
     */
    public static void drawImage(class_4587 stack, class_287 buffer, float x, float y, double z, float width, float height, Color color) {
        Matrix4f matrix = stack.method_23760().method_23761();
        float depth = (float) z;
        int r = color.getRed();
        int g = color.getGreen();
        int b = color.getBlue();
        int a = color.getAlpha();
        buffer.method_22918(matrix, x, y + height, depth).method_22913(0.0f, 1.0f).method_1336(r, g, b, a);
        buffer.method_22918(matrix, x + width, y + height, depth).method_22913(1.0f, 1.0f).method_1336(r, g, b, a);
        buffer.method_22918(matrix, x + width, y, depth).method_22913(1.0f, 0.0f).method_1336(r, g, b, a);
        buffer.method_22918(matrix, x, y, depth).method_22913(0.0f, 0.0f).method_1336(r, g, b, a);
    }
}
