package cytelin.internal;

/**
 * One shared builder for each kind of thing the render helpers draw. build() resets a builder, so
 * every chain starts from the defaults. Used from the render thread only.
 */
public final class ShapeBuilders {
    private static final GlowBuilder RECTANGLE = new GlowBuilder();
    private static final BorderBuilder BORDER = new BorderBuilder();
    private static final TextBuilder TEXT = new TextBuilder();
    private static final BlurShadowBuilder BLUR = new BlurShadowBuilder();
    private static final TextureBuilder TEXTURE = new TextureBuilder();

    private ShapeBuilders() {
    }

    public static GlowBuilder rectangle() {
        return RECTANGLE;
    }

    public static BorderBuilder border() {
        return BORDER;
    }

    public static TextBuilder text() {
        return TEXT;
    }

    public static BlurShadowBuilder blur() {
        return BLUR;
    }

    public static TextureBuilder texture() {
        return TEXTURE;
    }
}
