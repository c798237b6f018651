package cytelin.internal;

import net.minecraft.class_1044;

/**
 * Builds RoundedTexture values. reset() sets size NONE, radius NO_ROUND, color WHITE, smoothness 1
 * and the whole of no texture (id 0, region 0, 0, 1, 1).
 */
public final class TextureBuilder extends Builder<RoundedTexture> {

    private Size size;

    private CornerRadii radius;

    private CornerColors color;

    private float smoothness;

    private float u;

    private float v;

    private float texWidth;

    private float texHeight;

    private int textureId;

    public TextureBuilder size(Size size) {
        this.size = size;
        return this;
    }

    public TextureBuilder radius(CornerRadii radius) {
        this.radius = radius;
        return this;
    }

    public TextureBuilder color(CornerColors color) {
        this.color = color;
        return this;
    }

    /**
     * u, v, texWidth and texHeight are in texture coordinates (0..1); the texture is drawn by its
     * GL id.
     */
    public TextureBuilder texture(float u, float v, float texWidth, float texHeight, class_1044 texture) {
        this.u = u;
        this.v = v;
        this.texWidth = texWidth;
        this.texHeight = texHeight;
        this.textureId = texture.method_4624();
        return this;
    }

    @Override
    protected RoundedTexture _build() {
        return new RoundedTexture(
                size,
                radius,
                color,
                smoothness,
                u,
                v,
                texWidth,
                texHeight,
                textureId
        );
    }

    @Override
    protected void reset() {
        size = Size.NONE;
        radius = CornerRadii.NO_ROUND;
        color = CornerColors.WHITE;
        smoothness = 1f;
        u = 0f;
        v = 0f;
        texWidth = 1f;
        texHeight = 1f;
        textureId = 0;
    }
}
