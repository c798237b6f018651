/* Stand-in of the game, not Minecraft itself: TextRenderer (net.minecraft.client.font.TextRenderer), only what the mod calls. */
package net.minecraft;

import org.joml.Matrix4f;

/** TextRenderer: measures text with a fixed advance per character; drawing is dropped. */
public class class_327 {
    /** The advance of every character, in pixels. */
    public static final int CHAR_WIDTH = 6;

    /** getWidth(String). */
    public int method_1727(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }

    /** getWidth(Text). */
    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }

    /** draw(text, x, y, color, shadow, matrix, vertexConsumers, layerType, backgroundColor, light): the x after the text. */
    public int method_27522(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                            class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        return (int) x + method_27525(text) + (shadow ? 1 : 0);
    }

    /** TextLayerType. */
    public enum class_6415 {
        /** NORMAL. */
        field_33993,
        /** SEE_THROUGH. */
        field_33994
    }
}
