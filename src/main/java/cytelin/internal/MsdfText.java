package cytelin.internal;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_5944;
import net.minecraft.class_9801;

import org.joml.Matrix4f;

/**
 * One run of single-colored text drawn through a font's MSDF atlas, with the same shader and
 * placement as RenderHelper.renderText: y is the top of the line and the baseline sits at
 * y + 0.7 * size.
 *
 * @param font the font whose glyphs and atlas are used
 * @param text the text
 * @param size the font size in pixels
 * @param color ARGB color
 */
public record MsdfText(
        MsdfFont font,
        String text,
        float size,
        int color
) implements Renderable {
    private static final float THICKNESS = 0.05f;
    private static final float SMOOTHNESS = 0.5f;

    @Override
    public void render(Matrix4f matrix, float x, float y, float z) {
        // Cull is turned off so the quad's winding does not matter.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.setShaderTexture(0, font.getTextureId());

        // Fading is off for a plain run; the fade values are sent only because the shader
        // declares them.
        class_5944 shader = RenderSystem.setShader(RenderHelper.MSDF_FONT_SHADER_KEY);
        // The same Range the atlas data gave in distanceRange.
        shader.method_34582("Range").method_1251(font.getAtlas().range());
        shader.method_34582("Thickness").method_1251(THICKNESS);
        shader.method_34582("Smoothness").method_1251(SMOOTHNESS);
        shader.method_34582("EnableFadeout").method_35649(0);
        shader.method_34582("FadeoutStart").method_1251(0f);
        shader.method_34582("FadeoutEnd").method_1251(1f);
        shader.method_34582("MaxWidth").method_1251(0f);
        // TextPosX gets the unshifted x, while glyphs start 0.75 to its left.
        shader.method_34582("TextPosX").method_1251(x);

        class_287 buffer = class_289.method_1348()
                .method_60827(class_293.class_5596.field_27382, class_290.field_1575);
        // At size 20, each glyph's step adds 0.05 * 0.5 * 20 = 0.5 thickness and -0.3 spacing, 0.2
        // in total.
        font.applyGlyphs(matrix, buffer, text, size, THICKNESS * 0.5f * size, -0.3f, x - 0.75f, y + size * 0.7f, z, color);

        class_9801 built = buffer.method_60794();
        // Nothing comes back when no glyph was written, for example for empty text.
        if (built != null) {
            class_286.method_43433(built);
        }

        // Whatever the prior state, this always leaves blend off, cull on and texture unit 0
        // unbound.
        RenderSystem.setShaderTexture(0, 0);
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }
}
