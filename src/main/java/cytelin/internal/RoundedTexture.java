package cytelin.internal;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_10149;
import net.minecraft.class_10156;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_5944;

import org.joml.Matrix4f;

/**
 * Renders a textured rectangle with corner rounding and anti-aliased edges
 * through the established Minecraft shader path.
 *
 * @param size size of the rectangle
 * @param radius radius per corner
 * @param color colors of the corners
 * @param smoothness intensity of the edge anti-aliasing
 * @param u starting u-coordinate of the texture region
 * @param v starting v-coordinate of the texture region
 * @param texWidth width of the region to sample in u-coordinates
 * @param texHeight height of the region to sample in v-coordinates
 * @param textureId the id of the texture to be used
 */
public record RoundedTexture(
        Size size,
        CornerRadii radius,
        CornerColors color,
        float smoothness,
        float u,
        float v,
        float texWidth,
        float texHeight,
        int textureId
) implements Renderable {
    /**
     * The vertex format given here must match the one the buffer is begun with below, since each
     * vertex carries a position, a texture coordinate pair and a color.
     */
    private static final class_10156 TEXTURE_SHADER_KEY = new class_10156(
            ShaderPrograms.getShaderIdentifier("texture"),
            class_290.field_1575,
            class_10149.field_53930
    );

    @Override
    public void render(Matrix4f matrix, float x, float y, float z) {
        // Blending is needed for the anti-aliased edge. Culling is off so winding never hides the
        // quad.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        // The texture is bound to unit 0 only for this draw and unbound afterwards.
        RenderSystem.setShaderTexture(0, textureId);

        float width = size.width();
        float height = size.height();

        // Uniform names must match the ones the texture shader declares.
        class_5944 shader = RenderSystem.setShader(TEXTURE_SHADER_KEY);
        shader.method_34582("Size").method_1255(
                width,
                height
        );
        shader.method_34582("Radius").method_35657(
                radius.radius1(),
                radius.radius2(),
                radius.radius3(),
                radius.radius4()
        );
        shader.method_34582("Smoothness").method_1251(smoothness);

        class_287 buffer = class_289.method_1348()
                .method_60827(class_293.class_5596.field_27382, class_290.field_1575);

        // (u, v) is the top-left corner of the region. texWidth and texHeight are spans rather
        // than end coordinates, so u = 0.25 with texWidth = 0.5 samples from 0.25 to 0.75.
        buffer.method_22918(matrix, x, y, z)
                .method_22913(u, v)
                .method_39415(color.color1());

        buffer.method_22918(matrix, x, y + height, z)
                .method_22913(u, v + texHeight)
                .method_39415(color.color2());

        buffer.method_22918(matrix, x + width, y + height, z)
                .method_22913(u + texWidth, v + texHeight)
                .method_39415(color.color3());

        buffer.method_22918(matrix, x + width, y, z)
                .method_22913(u + texWidth, v)
                .method_39415(color.color4());

        class_286.method_43433(buffer.method_60800());
        // State is restored in reverse order of setup: texture, then culling, then blending.
        RenderSystem.setShaderTexture(0, 0);
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }
}
