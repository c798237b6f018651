/*
 * Collects a font, text, size and color through chained setters and turns them into an MsdfText in
 * _build, after reset has put every field back to its default.
 */
package cytelin.internal;

import java.awt.Color;

/**
 * Builds MsdfText values. reset() clears the font and text, with size 8 and white.
 */
public final class TextBuilder extends Builder<MsdfText> {

    private MsdfFont font;

    private String text;

    private float size;

    private int color;

    public TextBuilder font(MsdfFont font) {
        this.font = font;
        return this;
    }

    public TextBuilder text(String text) {
        this.text = text;
        return this;
    }

    public TextBuilder size(float size) {
        this.size = size;
        return this;
    }

    public TextBuilder color(Color color) {
        // The Color is packed to its ARGB int at once, alpha included, the same form color(int)
        // takes.
        this.color = color.getRGB();
        return this;
    }

    public TextBuilder color(int color) {
        this.color = color;
        return this;
    }

    @Override
    protected MsdfText _build() {
        // Fields are passed as they stand, so the font stays null unless font() was called.
        return new MsdfText(font, text, size, color);
    }

    @Override
    protected void reset() {
        font = null;
        text = "";
        size = 8f;
        color = -1;
    }
}
