package cytelin.internal;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_10149;
import net.minecraft.class_10156;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_5944;

import org.joml.Matrix4f;

/**
 * A rounded rectangle that shows the blurred screen behind it, tinted by its corner colors.
 *
 * @param size size of the rectangle
 * @param radius radius per corner
 * @param color tint of the corners
 * @param smoothness intensity of the edge anti-aliasing
 * @param blurRadius how far the blur reaches, in pixels
 */
public record BlurRectangle(
        Size size,
        CornerRadii radius,
        CornerColors color,
        float smoothness,
        float blurRadius
) implements Renderable {
    /**
     * Built once and shared by every rectangle. Its position-color format matches the buffer
     * opened in render.
     */
    private static final class_10156 BLUR_SHADER_KEY = new class_10156(
            ShaderPrograms.getShaderIdentifier("blur"),
            class_290.field_1576,
            class_10149.field_53930
    );

    @Override
    public void render(Matrix4f matrix, float x, float y, float z) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Culling is off so the quad shows whichever way its corners wind.
        RenderSystem.disableCull();
        // The screen drawn so far is what gets blurred.
        RenderSystem.setShaderTexture(0, class_310.method_1551().method_1522().method_30277());

        float width = size.width();
        float height = size.height();

        class_5944 shader = RenderSystem.setShader(BLUR_SHADER_KEY);
        // Size is the rectangle's own width and height, not the screen's.
        shader.method_34582("Size").method_1255(width, height);
        shader.method_34582("Radius").method_35657(
                radius.radius1(),
                radius.radius2(),
                radius.radius3(),
                radius.radius4()
        );
        shader.method_34582("Smoothness").method_1251(smoothness);
        shader.method_34582("BlurRadius").method_1251(blurRadius);

        class_287 buffer = class_289.method_1348()
                .method_60827(class_293.class_5596.field_27382, class_290.field_1576);

        // Same corner order as RoundedRectangle: top-left, bottom-left, bottom-right, top-right.
        buffer.method_22918(matrix, x, y, z).method_39415(color.color1());
        buffer.method_22918(matrix, x, y + height, z).method_39415(color.color2());
        buffer.method_22918(matrix, x + width, y + height, z).method_39415(color.color3());
        buffer.method_22918(matrix, x + width, y, z).method_39415(color.color4());

        class_286.method_43433(buffer.method_60800());

        // Afterwards texture unit 0 is unbound, cull is enabled and blend disabled, whatever their
        // state was before.
        RenderSystem.setShaderTexture(0, 0);
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }
}
