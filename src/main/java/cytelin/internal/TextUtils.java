/*
 * Flattens a Minecraft text component into an ordered list of plain-string segments, each carrying
 * its resolved colour and its bold, italic, underline and strikethrough flags.
 */
package cytelin.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5251;

public class TextUtils
{

    public static List<TextSegment> processText(class_2561 text, int defaultColor)
    {
        List<TextSegment> segments = new ArrayList<>();
        // The visitor always returns Optional.empty, so the walk never stops early and reaches
        // every styled piece; empty pieces add no segment.
        text.method_27658((style, string) ->
        {
            if (!string.isEmpty())
            {
                int color = extractColor(style, defaultColor);
                boolean isBold = style.method_10984();
                boolean isItalic = style.method_10966();
                boolean isUnderlined = style.method_10965();
                boolean isStrikethrough = style.method_10986();
                segments.add(new TextSegment(string, color, isBold, isItalic, isUnderlined, isStrikethrough));
            }
            return Optional.empty();
        }, class_2583.field_24360);
        return segments;
    }

    private static int extractColor(class_2583 style, int defaultColor)
    {
        class_5251 textColor = style.method_10973();
        if (textColor != null)
        {
            // Forces full opacity: an RGB of 0x55FF55 becomes 0xFF55FF55. With no style colour,
            // the caller's defaultColor is returned unchanged, alpha included.
            return textColor.method_27716() | 0xFF000000;
        }
        return defaultColor;
    }

    public record TextSegment(String text, int color, boolean bold, boolean italic, boolean underlined, boolean strikethrough)
    {
    }
}
