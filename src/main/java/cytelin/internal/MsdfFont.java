package cytelin.internal;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_287;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.joml.Matrix4f;

/**
 * An MSDF font: a data file with each glyph's metrics and an atlas texture holding the glyphs'
 * distance fields. For the name n the data is read from the classpath at
 * /assets/cytelin/fonts/n.json and the atlas is the texture cytelin:fonts/n.png.
 * <p>
 * The data file has the layout msdf-atlas-gen writes:
 * <pre>
 * {"atlas": {"distanceRange": 4, "width": 512, "height": 512, "yOrigin": "bottom"},
 *  "glyphs": [{"unicode": 65, "advance": 0.6,
 *              "planeBounds": {"left": 0, "bottom": 0, "right": 0.6, "top": 0.7},
 *              "atlasBounds": {"left": 0, "bottom": 0, "right": 29, "top": 34}}]}
 * </pre>
 * Plane bounds and advances are in em (multiplied by the font size), atlas bounds in atlas pixels.
 * A glyph without plane bounds (a space) only advances; one without atlas bounds covers the whole
 * atlas (the blank 1x1 placeholder atlas). Characters with no glyph are skipped.
 */
public class MsdfFont {
    private static final Gson GSON = new Gson();

    private final class_2960 atlasTexture;
    private final Atlas atlas;
    /**
     * Keys are Unicode code points, matching what codePointAt yields when drawing or measuring
     * text.
     */
    private final Map<Integer, Glyph> glyphs;

    private MsdfFont(class_2960 atlasTexture, Atlas atlas, Map<Integer, Glyph> glyphs) {
        this.atlasTexture = atlasTexture;
        this.atlas = atlas;
        this.glyphs = glyphs;
    }

    public static FontBuilder builder() {
        return new FontBuilder();
    }

    /**
     * The sum of the advances of the text's glyphs at the given size.
     */
    public float getWidth(String text, float size) {
        float width = 0f;
        // The loop steps by code point, so a character outside the Basic Multilingual Plane (two
        // chars) makes one lookup, not two.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            i += Character.charCount(codePoint);
            Glyph glyph = glyphs.get(codePoint);
            if (glyph != null) {
                width += glyph.advance() * size;
            }
        }
        // Thickness and spacing are not counted here, only advances.
        return width;
    }

    /**
     * The GL id of the atlas, looked up through the texture manager (which loads it on first use).
     */
    public int getTextureId() {
        return class_310.method_1551().method_1531().method_4619(atlasTexture).method_4624();
    }

    public Atlas getAtlas() {
        return atlas;
    }

    /**
     * Writes one quad per visible glyph into a buffer begun as QUADS with position, texture and
     * color. y is the baseline. After each glyph x moves by its advance plus thickness and
     * spacing.
     */
    public void applyGlyphs(Matrix4f matrix, class_287 buffer, String text, float size, float thickness, float spacing, float x, float y, float z, int color) {
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            i += Character.charCount(codePoint);
            Glyph glyph = glyphs.get(codePoint);
            if (glyph == null) {
                continue;
            }

            if (glyph.visible()) {
                // With x = 10, size 20 and a left bound of 0.05 em, the quad starts at 11.
                float left = x + glyph.left() * size;
                float right = x + glyph.right() * size;
                // Plane bounds grow upwards and screen y grows downwards.
                float top = y - glyph.top() * size;
                // A negative plane bottom lands below the baseline. Bottom -0.2 at size 20 gives y
                // + 4.
                float bottom = y - glyph.bottom() * size;

                // The corners go top-left, bottom-left, bottom-right, top-right, round the edge as
                // QUADS expects. v0 pairs with the top edge.
                buffer.method_22918(matrix, left, top, z).method_22913(glyph.u0(), glyph.v0()).method_39415(color);
                buffer.method_22918(matrix, left, bottom, z).method_22913(glyph.u0(), glyph.v1()).method_39415(color);
                buffer.method_22918(matrix, right, bottom, z).method_22913(glyph.u1(), glyph.v1()).method_39415(color);
                buffer.method_22918(matrix, right, top, z).method_22913(glyph.u1(), glyph.v0()).method_39415(color);
            }

            // Glyphs without plane bounds, such as a space, still move x here.
            x += glyph.advance() * size + thickness + spacing;
        }
    }

    /**
     * @param range the distance range of the atlas in pixels, sent to the shader as Range
     */
    public record Atlas(float range) {
    }

    /**
     * Plane bounds in em, texture coordinates 0..1 with v0 at the glyph's top.
     */
    private record Glyph(float advance, boolean visible, float left, float bottom, float right, float top,
                         float u0, float v0, float u1, float v1) {
    }

    public static final class FontBuilder extends Builder<MsdfFont> {
        private String atlasName;
        private String dataName;

        public FontBuilder atlas(String name) {
            this.atlasName = name;
            return this;
        }

        public FontBuilder data(String name) {
            this.dataName = name;
            return this;
        }

        /**
         * Reads the data file; a missing or unreadable file throws, so nothing is built.
         */
        @Override
        protected MsdfFont _build() {
            String path = "/assets/cytelin/fonts/" + dataName + ".json";
            InputStream stream = MsdfFont.class.getResourceAsStream(path);
            // getResourceAsStream returns null for a missing resource rather than throwing.
            if (stream == null) {
                throw new IllegalStateException("Font data not found: " + path);
            }

            FontData data;
            // The reader closes the stream whether or not parsing succeeds.
            try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                data = GSON.fromJson(reader, FontData.class);
            } catch (IOException e) {
                throw new IllegalStateException("Font data unreadable: " + path, e);
            }

            Atlas atlas = new Atlas(data.atlas.distanceRange);
            // Any yOrigin other than "top", including a missing one, is taken as bottom-origin.
            boolean bottomOrigin = !"top".equals(data.atlas.yOrigin);
            Map<Integer, Glyph> glyphs = new HashMap<>();
            for (GlyphData glyph : data.glyphs) {
                Bounds plane = glyph.planeBounds;
                Bounds region = glyph.atlasBounds;
                if (plane == null) {
                    // Invisible glyph: all bounds are zero, so only its advance is used.
                    glyphs.put(glyph.unicode, new Glyph(glyph.advance, false, 0, 0, 0, 0, 0, 0, 0, 0));
                    continue;
                }
                if (region == null) {
                    // A fresh Bounds spans 0..width by 0..height, so u and v each cover 0..1.
                    region = new Bounds();
                    region.right = data.atlas.width;
                    region.top = data.atlas.height;
                }

                // The bounds are floats, so this divides as float. Left 29 in a 512-wide atlas
                // gives u0 of about 0.0566.
                float u0 = region.left / data.atlas.width;
                float u1 = region.right / data.atlas.width;
                // With the origin at the bottom the glyph's top edge is the larger atlas y.
                float v0 = bottomOrigin ? 1f - region.top / data.atlas.height : region.top / data.atlas.height;
                // Bottom-origin, height 512, atlas bounds 0..34 give v0 of about 0.934 and v1 = 1.
                float v1 = bottomOrigin ? 1f - region.bottom / data.atlas.height : region.bottom / data.atlas.height;
                // A repeated unicode value replaces the earlier entry.
                glyphs.put(glyph.unicode, new Glyph(glyph.advance, true, plane.left, plane.bottom, plane.right, plane.top, u0, v0, u1, v1));
            }

            return new MsdfFont(CyteLin.id("fonts/" + atlasName + ".png"), atlas, glyphs);
        }

        @Override
        protected void reset() {
            atlasName = null;
            dataName = null;
        }
    }

    /* The JSON model read by Gson. */

    private static final class FontData {
        /**
         * Field names must match the JSON keys; Gson maps them by name.
         */
        AtlasData atlas;
        List<GlyphData> glyphs;
    }

    private static final class AtlasData {
        float distanceRange;
        int width;
        int height;
        String yOrigin;
    }

    private static final class GlyphData {
        int unicode;
        float advance;
        Bounds planeBounds;
        Bounds atlasBounds;
    }

    private static final class Bounds {
        float left;
        float bottom;
        float right;
        float top;
    }
}
