/*
 * Draws one rounded, anti-aliased rectangle as a single four-vertex shape through the shader
 * program named "rectangle". render turns blending on and culling off, then passes the size, four
 * corner radii and smoothness to the shader. It then emits the corners, each with its own color,
 * and draws them before turning culling back on and blending off.
 */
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
 * Renders a rounded rectangle with anti-aliased edges through the established
 * Minecraft shader path.
 *
 * @param size size of the rectangle
 * @param radius radius per corner
 * @param color colors of the corners
 * @param smoothness intensity of the edge anti-aliasing
 */
public record RoundedRectangle(
        Size size,
        CornerRadii radius,
        CornerColors color,
        float smoothness
) implements Renderable {
    /**
     * Built once and shared by every instance; it pairs the "rectangle" shader with the same
     * vertex format the buffer in render uses.
     */
    private static final class_10156 RECTANGLE_SHADER_KEY = new class_10156(
            ShaderPrograms.getShaderIdentifier("rectangle"),
            class_290.field_1576,
            class_10149.field_53930
    );

    @Override
    public void render(Matrix4f matrix, float x, float y, float z) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // With culling off, the shape shows whatever its winding after the matrix transform.
        RenderSystem.disableCull();

        float width = size.width();
        float height = size.height();

        class_5944 shader = RenderSystem.setShader(RECTANGLE_SHADER_KEY);
        // The shader gets the size, radii and smoothness before any vertex is drawn, so it can
        // place the rounded edges within the width and height.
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
                .method_60827(class_293.class_5596.field_27382, class_290.field_1576);

        // Corners go top-left, bottom-left, bottom-right, top-right (when y grows downward),
        // taking color1 through color4 in that order.
        buffer.method_22918(matrix, x, y, z)
                .method_39415(color.color1());

        buffer.method_22918(matrix, x, y + height, z)
                .method_39415(color.color2());

        buffer.method_22918(matrix, x + width, y + height, z)
                .method_39415(color.color3());

        buffer.method_22918(matrix, x + width, y, z)
                .method_39415(color.color4());

        class_286.method_43433(buffer.method_60800());

        // Culling is forced back on and blending off rather than restored, so callers see that
        // state afterward.
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }
}
