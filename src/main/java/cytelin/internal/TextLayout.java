/*
 * Splits a Text into runs that each have one ARGB color and a flag choosing the MSDF font or the
 * vanilla renderer, then measures or draws those runs from left to right, moving x on by each
 * run's width. parts visits each styled segment. appendFormatted splits it further at § or &
 * formatting codes and wherever characters switch between the two font classes. merge then joins
 * neighbouring runs with equal color and font, and trimTrailingSpaces removes whitespace at the
 * end. draw2D and draw3D draw an offset shadow pass in SHADOW_COLOR first, when asked, and the
 * normal pass over it.
 */
package cytelin.internal;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4597;
import net.minecraft.class_5251;

import org.joml.Matrix4f;

public final class TextLayout {
    private static final int SHADOW_COLOR = new Color(0, 0, 0, 150).getRGB();

    private TextLayout() {
    }

    /**
     * MSDF runs are measured at the given size and vanilla runs at the renderer's own width, and
     * the sum is rounded once. Runs of 10.4 and 6 give 16.4, which rounds to 16.
     */
    public static int width(class_327 textRenderer, MsdfFont font, class_2561 text, float size, int baseColor) {
        float width = 0.0f;
        for (TextPart part : parts(text, baseColor)) {
            width += part.customFont() ? font.getWidth(part.text(), size) : textRenderer.method_1727(part.text());
        }
        return Math.round(width);
    }

    /**
     * Every run is measured with the vanilla renderer whatever its font flag, but formatting codes
     * and trailing whitespace are still removed first.
     */
    public static int vanillaWidth(class_327 textRenderer, class_2561 text, int baseColor) {
        int width = 0;
        for (TextPart part : parts(text, baseColor)) {
            width += textRenderer.method_1727(part.text());
        }
        return width;
    }

    public static void draw2D(
            class_332 context,
            class_327 textRenderer,
            MsdfFont font,
            class_2561 text,
            float size,
            float x,
            float y,
            int baseColor,
            boolean shadow
    ) {
        List<TextPart> parts = parts(text, baseColor);
        if (shadow) {
            // The shadow is drawn 1 unit down and right before the main pass, so the main text
            // lands on top of it.
            draw2DParts(context, textRenderer, font, parts, size, x + 1.0f, y + 1.0f, SHADOW_COLOR);
        }

        draw2DParts(context, textRenderer, font, parts, size, x, y, null);
    }

    public static void draw3D(
            class_327 textRenderer,
            class_4597 vertexConsumers,
            MsdfFont font,
            class_2561 text,
            float size,
            Matrix4f matrix4f,
            float x,
            float y,
            float z,
            int baseColor,
            boolean shadow,
            class_327.class_6415 layerType,
            int light
    ) {
        List<TextPart> parts = parts(text, baseColor);
        if (shadow) {
            // In world space the shadow offset is 0.75 instead of 1.
            draw3DParts(textRenderer, vertexConsumers, font, parts, size, matrix4f, x + 0.75f, y + 0.75f, z, SHADOW_COLOR, layerType, light);
        }

        draw3DParts(textRenderer, vertexConsumers, font, parts, size, matrix4f, x, y, z, null, layerType, light);
    }

    private static void draw2DParts(
            class_332 context,
            class_327 textRenderer,
            MsdfFont font,
            List<TextPart> parts,
            float size,
            float x,
            float y,
            Integer overrideColor
    ) {
        float currentX = x;
        for (TextPart part : parts) {
            // A non-null overrideColor replaces every run's color; the shadow pass uses this.
            int color = overrideColor != null ? overrideColor : part.color();
            if (part.customFont()) {
                RenderHelper.drawText(context, font, part.text(), size, currentX, y, new Color(color, true));
                currentX += font.getWidth(part.text(), size);
                continue;
            }

            // Vanilla runs are drawn at whole-pixel positions while x keeps its fraction, so MSDF
            // runs after them stay at exact positions.
            context.method_51439(textRenderer, styled(part.text(), color), Math.round(currentX), Math.round(y), color, false);
            currentX += textRenderer.method_1727(part.text());
        }
    }

    private static void draw3DParts(
            class_327 textRenderer,
            class_4597 vertexConsumers,
            MsdfFont font,
            List<TextPart> parts,
            float size,
            Matrix4f matrix4f,
            float x,
            float y,
            float z,
            Integer overrideColor,
            class_327.class_6415 layerType,
            int light
    ) {
        float currentX = x;
        for (TextPart part : parts) {
            int color = overrideColor != null ? overrideColor : part.color();
            if (part.customFont()) {
                ShapeBuilders.text()
                        .font(font)
                        .text(part.text())
                        .size(size)
                        .color(color)
                        .build()
                        .render(matrix4f, currentX, y, z);
                currentX += font.getWidth(part.text(), size);
                continue;
            }

            // Vanilla runs get no background color and no built-in shadow, because shadows come
            // from the separate pass.
            textRenderer.method_27522(styled(part.text(), color), currentX, y, color, false, matrix4f, vertexConsumers, layerType, 0, light);
            currentX += textRenderer.method_1727(part.text());
        }
    }

    private static class_2561 styled(String text, int color) {
        // Only the RGB bits go into the style color, because a style color holds no alpha.
        return class_2561.method_43470(text).method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(color & 0xff_ff_ff)));
    }

    private static List<TextPart> parts(class_2561 text, int baseColor) {
        List<TextPart> parts = new ArrayList<>();
        // A null text yields no runs, so widths come out 0 and nothing is drawn.
        if (text == null) {
            return parts;
        }

        // Each styled segment is visited against the empty base style. Returning Optional.empty
        // keeps the visit going to the end.
        text.method_27658((style, string) -> {
            appendFormatted(parts, string, color(style, baseColor));
            return Optional.empty();
        }, class_2583.field_24360);

        List<TextPart> result = merge(parts);
        trimTrailingSpaces(result);
        return result;
    }

    private static void appendFormatted(List<TextPart> parts, String string, int baseColor) {
        int currentColor = baseColor;
        StringBuilder buffer = new StringBuilder();
        Boolean customFont = null;
        for (int index = 0; index < string.length(); index++) {
            char ch = string.charAt(index);
            // A § or & counts as a code only when a next character exists and method_544
            // recognises it. Otherwise it stays in the text as a literal character.
            if ((ch == '\u00a7' || ch == '&') && index + 1 < string.length()) {
                class_124 formatting = class_124.method_544(string.charAt(index + 1));
                if (formatting != null) {
                    // The buffered characters are flushed before the color changes, so they keep
                    // the earlier color.
                    flush(parts, buffer, currentColor, customFont);
                    customFont = null;
                    index++;
                    // field_1070 goes back to the segment's own color, not to a color set by an
                    // earlier code.
                    if (formatting == class_124.field_1070) {
                        currentColor = baseColor;
                    } else if (formatting.method_543() && formatting.method_532() != null) {
                        // Full alpha is added, because method_532 supplies only RGB.
                        currentColor = 0xff_00_00_00 | formatting.method_532();
                    }
                    continue;
                }
            }

            boolean shouldUseCustomFont = shouldUseCustomFont(ch);
            // A switch between font classes ends the run. For example, "ab★" splits into "ab" on
            // the MSDF font and "★" on the vanilla renderer.
            if (customFont != null && customFont != shouldUseCustomFont) {
                flush(parts, buffer, currentColor, customFont);
            }

            customFont = shouldUseCustomFont;
            buffer.append(ch);
        }

        flush(parts, buffer, currentColor, customFont);
    }

    private static void flush(List<TextPart> parts, StringBuilder buffer, int color, Boolean customFont) {
        // A null flag means no character has been seen since the last reset, so there is nothing
        // to add.
        if (buffer.isEmpty() || customFont == null) {
            return;
        }

        parts.add(new TextPart(buffer.toString(), color, customFont));
        buffer.setLength(0);
    }

    /**
     * Consecutive runs with the same color and font are joined. For example, "&ah&ai" first yields
     * the green runs "h" and "i", which become the single run "hi".
     */
    private static List<TextPart> merge(List<TextPart> parts) {
        List<TextPart> result = new ArrayList<>();
        for (TextPart part : parts) {
            if (!result.isEmpty()) {
                TextPart previous = result.getLast();
                if (previous.color() == part.color() && previous.customFont() == part.customFont()) {
                    result.set(result.size() - 1, new TextPart(previous.text() + part.text(), previous.color(), previous.customFont()));
                    continue;
                }
            }

            result.add(part);
        }

        return result;
    }

    private static void trimTrailingSpaces(List<TextPart> parts) {
        while (!parts.isEmpty()) {
            TextPart last = parts.getLast();
            String text = last.text();
            int end = text.length();
            while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
                end--;
            }

            if (end == text.length()) {
                return;
            }

            // Parts consisting only of whitespace are dropped and the previous one is trimmed next
            parts.removeLast();
            // A run that still has text after trimming replaces the removed one, and nothing
            // before it needs trimming.
            if (end > 0) {
                parts.add(new TextPart(text.substring(0, end), last.color(), last.customFont()));
                return;
            }
        }
    }

    /**
     * A style color is made opaque; a style without a color uses the caller's baseColor.
     */
    private static int color(class_2583 style, int baseColor) {
        class_5251 color = style.method_10973();
        return color != null ? 0xff_00_00_00 | color.method_27716() : baseColor;
    }

    /**
     * The MSDF font takes ASCII letters and digits, U+0400 to U+052F, whitespace and the listed
     * punctuation. Any other character is drawn by the vanilla renderer.
     */
    private static boolean shouldUseCustomFont(char ch) {
        return isBasicLetterOrDigit(ch) || Character.isWhitespace(ch) || "_-.,:;'\"[](){}<>!?".indexOf(ch) >= 0;
    }

    private static boolean isBasicLetterOrDigit(char ch) {
        return ch >= '0' && ch <= '9'
                || ch >= 'A' && ch <= 'Z'
                || ch >= 'a' && ch <= 'z'
                || ch >= '\u0400' && ch <= '\u052f';
    }

    /**
     * One run: its text, its ARGB color and whether it uses the MSDF font.
     */
    private record TextPart(String text, int color, boolean customFont) {
    }
}
