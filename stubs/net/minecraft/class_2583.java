/* Stand-in of the game, not Minecraft itself: Style (net.minecraft.text.Style), only what the mod calls. */
package net.minecraft;

/** An unset property (null) is taken from the parent style when text is visited. */
public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null);

    private final class_5251 color;
    private final Boolean bold;
    private final Boolean italic;
    private final Boolean underlined;
    private final Boolean strikethrough;
    private final class_2568 hoverEvent;

    private class_2583(class_5251 color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, class_2568 hoverEvent) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.hoverEvent = hoverEvent;
    }

    public class_5251 method_10973() { return color; }
    public boolean method_10984() { return Boolean.TRUE.equals(bold); }
    public boolean method_10966() { return Boolean.TRUE.equals(italic); }
    public boolean method_10965() { return Boolean.TRUE.equals(underlined); }
    public boolean method_10986() { return Boolean.TRUE.equals(strikethrough); }

    public class_2583 method_27703(class_5251 color) {
        return new class_2583(color, bold, italic, underlined, strikethrough, hoverEvent);
    }

    public class_2583 method_10949(class_2568 hoverEvent) {
        return new class_2583(color, bold, italic, underlined, strikethrough, hoverEvent);
    }

    /** Applies a formatting code: a colour, a flag, or reset. */
    class_2583 withFormatting(class_124 formatting) {
        if (formatting == class_124.field_1070) return field_24360;
        if (formatting.method_543()) return method_27703(class_5251.method_27717(formatting.method_532()));
        return switch (formatting) {
            case field_1067 -> new class_2583(color, true, italic, underlined, strikethrough, hoverEvent);
            case ITALIC -> new class_2583(color, bold, true, underlined, strikethrough, hoverEvent);
            case UNDERLINE -> new class_2583(color, bold, italic, true, strikethrough, hoverEvent);
            case STRIKETHROUGH -> new class_2583(color, bold, italic, underlined, true, hoverEvent);
            default -> this;
        };
    }

    /** This style with its unset properties taken from the parent. */
    class_2583 withParent(class_2583 parent) {
        return new class_2583(color != null ? color : parent.color,
                bold != null ? bold : parent.bold,
                italic != null ? italic : parent.italic,
                underlined != null ? underlined : parent.underlined,
                strikethrough != null ? strikethrough : parent.strikethrough,
                hoverEvent != null ? hoverEvent : parent.hoverEvent);
    }
}
