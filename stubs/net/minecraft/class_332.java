/* Stand-in of the game, not Minecraft itself: DrawContext (net.minecraft.client.gui.DrawContext), only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * DrawContext: the GUI draw calls of one frame. Draws are accepted and dropped; the matrix stack, the scaled
 * window size and the texts drawn are kept.
 */
public class class_332 {
    private final int scaledWidth;
    private final int scaledHeight;
    private final class_4587 matrices = new class_4587();
    /** The texts drawn with the game's text renderer, in order. */
    public final List<DrawnText> texts = new ArrayList<>();

    public class_332(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    /** getMatrices. */
    public class_4587 method_51448() {
        return matrices;
    }

    /** getScaledWindowWidth. */
    public int method_51421() {
        return scaledWidth;
    }

    /** getScaledWindowHeight. */
    public int method_51443() {
        return scaledHeight;
    }

    /** fill(x1, y1, x2, y2, color). */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    /** fill(layer, x1, y1, x2, y2, color). */
    public void method_51739(class_1921 layer, int x1, int y1, int x2, int y2, int color) {
    }

    /** drawText(String): the x after the text. */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        texts.add(new DrawnText(text, x, y, shadow));
        return x + textRenderer.method_1727(text) + (shadow ? 1 : 0);
    }

    /** drawText(Text): the x after the text. */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        texts.add(new DrawnText(text.getString(), x, y, shadow));
        return x + textRenderer.method_27525(text) + (shadow ? 1 : 0);
    }

    /** drawItem. */
    public void method_51427(class_1799 stack, int x, int y) {
    }

    /** drawStackOverlay. */
    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
    }

    /** drawTexture(layers, texture, x, y, u, v, width, height, textureWidth, textureHeight). */
    public void method_25290(Function<class_2960, class_1921> renderLayers, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) {
    }

    /** drawGuiTexture(layers, sprite, x, y, width, height). */
    public void method_52706(Function<class_2960, class_1921> renderLayers, class_2960 sprite, int x, int y, int width, int height) {
    }

    /** draw: flushes the batched draws (none are kept). */
    public void method_51452() {
    }

    /** A text drawn: what, where, and whether with a shadow. */
    public record DrawnText(String text, int x, int y, boolean shadow) {
        @Override
        public String toString() {
            return "\"" + text + "\" at " + x + "," + y + (shadow ? ", shadow" : "");
        }
    }
}
