package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

/**
 * Chat text helpers.
 */
public final class TextUtil {
    private TextUtil() {
    }

    /**
     * The text as one literal per character, coloured from startRgb at the first character to
     * endRgb at the last, optionally bold. The parent text is empty and unstyled, so text appended
     * to the result keeps its own style.
     */
    public static class_5250 gradientText(String text, int startRgb, int endRgb, boolean bold) {
        class_5250 result = class_2561.method_43473();
        int length = text.length();
        for (int i = 0; i < length; i++) {
            float t = length > 1 ? (float) i / (length - 1) : 0.0f;
            int rgb = RenderHelper.interpolateColor(new Color(startRgb), new Color(endRgb), t).getRGB() & 0xFFFFFF;
            class_5250 letter = class_2561.method_43470(String.valueOf(text.charAt(i)))
                    .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(rgb)));
            if (bold) {
                letter.method_27692(class_124.field_1067);
            }
            result.method_10852(letter);
        }
        return result;
    }
}
