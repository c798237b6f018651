package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_287;
import net.minecraft.class_4587;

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
        // Only writes vertices. The caller must open the buffer in the matching format, bind the
        // texture and draw it.
        RenderHelper.drawImage(stack, buffer, x, y, z, width, height, color);
    }
}
