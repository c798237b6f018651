/*
 * Draws entity name tags with the settings from TextRenderSettings, or returns false so the caller
 * can fall back when that module is missing or disabled. The text first goes through
 * NameProtect.protect. It is then drawn on one of two paths: vanilla glyphs, or the semibold MSDF
 * font through TextLayout. Each path pushes the matrix stack, moves to the state's position raised
 * by 0.5, turns toward the camera, scales by 0.025 with Y negated so text reads upright, draws,
 * and pops the stack again.
 */
package cytelin.internal;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.class_10017;
import net.minecraft.class_10142;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class NameTagRenderer {
    private static float SEMIBOLD_SIZE;
    private static float VANILLA_Y_OFFSET;

    private static float SEMIBOLD_BACKGROUND_Y_OFFSET;
    private static final int SEMIBOLD_SHADOW = new Color(0, 0, 0, 185).getRGB();

    private NameTagRenderer() {
    }

    public static boolean render(
            class_10017 state,
            class_2561 text,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            class_327 textRenderer,
            Quaternionf cameraRotation
    ) {
        TextRenderSettings module = TextRenderSettings.getInstance();
        // A false result means nothing was drawn, including when the state has no position or
        // there is no text.
        if (module == null || !module.isEnable() || state.field_53338 == null || text == null) {
            return false;
        }

        text = NameProtect.protect(text);

        // Both branches return true, because a tag has been drawn either way.
        if (module.shouldUseSemibold()) {
            renderSemiboldNameTag(module, state, text, matrices, vertexConsumers, light, textRenderer, cameraRotation);
            return true;
        }

        renderVanillaNameTag(module, state, text, matrices, vertexConsumers, light, textRenderer, cameraRotation);
        return true;
    }

    private static void renderVanillaNameTag(
            TextRenderSettings module,
            class_10017 state,
            class_2561 text,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            class_327 textRenderer,
            Quaternionf cameraRotation
    ) {
        class_243 position = state.field_53338;
        // outlined is 1 when state.field_53334 is false; it picks the text layer and, on the
        // semibold path, whether depth testing is switched off.
        int outlined = state.field_53334 ? 0 : 1;
        // The string "deadmau5" moves the tag up, so its yOffset is -9 instead of 1.
        float yOffset = 1.0f + ("deadmau5".equals(text.getString()) ? -10.0f : 0.0f);
        // Only the alpha byte is set, so the background is black. The option value from
        // method_19343(0.25f) is scaled by 255; a value of 0.25 gives 63, which is 0x3F000000.
        int backgroundColor = module.shouldRemoveBackground()
                ? 0
                : (int) (class_310.method_1551().field_1690.method_19343(0.25f) * 255.0f) << 24;

        matrices.method_22903();
        matrices.method_22904(position.field_1352, position.field_1351 + 0.5, position.field_1350);
        matrices.method_22907(cameraRotation);
        matrices.method_22905(0.025f, -0.025f, 0.025f);

        Matrix4f matrix4f = matrices.method_23760().method_23761();
        // Half the vanilla width, negated, so the text is centred on the entity.
        float xOffset = -textRenderer.method_27525(text) / 2.0f;
        // The first pass carries the background. When outlined, it uses layer field_33994.
        textRenderer.method_27522(
                text,
                xOffset,
                yOffset,
                553_648_127,
                module.shouldDrawShadow(),
                matrix4f,
                vertexConsumers,
                outlined != 0 ? class_327.class_6415.field_33994 : class_327.class_6415.field_33993,
                backgroundColor,
                light
        );
        // When outlined, a second pass at color -1 on layer field_33993, with no background, draws
        // over the first.
        if (outlined != 0) {
            textRenderer.method_27522(
                    text,
                    xOffset,
                    yOffset,
                    -1,
                    module.shouldDrawShadow(),
                    matrix4f,
                    vertexConsumers,
                    class_327.class_6415.field_33993,
                    0,
                    light
            );
        }
        matrices.method_22909();
    }

    private static void renderSemiboldNameTag(
            TextRenderSettings module,
            class_10017 state,
            class_2561 text,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            class_327 textRenderer,
            Quaternionf cameraRotation
    ) {
        MsdfFont font = Fonts.SEMIBOLD.get();
        String plain = text.getString();
        class_243 position = state.field_53338;
        int outlined = state.field_53334 ? 0 : 1;
        float yOffset = "deadmau5".equals(plain) ? -10.0f : 0.0f;
        // Width is measured with the same run split that draw3D uses, so the centring matches what
        // is actually drawn.
        float width = TextLayout.width(textRenderer, font, text, 8.0f, -1);
        float startX = -width / 2.0f;

        matrices.method_22903();
        matrices.method_22904(position.field_1352, position.field_1351 + 0.5, position.field_1350);
        matrices.method_22907(cameraRotation);
        matrices.method_22905(0.025f, -0.025f, 0.025f);

        Matrix4f matrix4f = matrices.method_23760().method_23761();
        if (outlined != 0) {
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
        }

        if (!module.shouldRemoveBackground()) {
            // The background reaches 2 units past the text on each side and starts 2 units above
            // it, in an 11 unit high box. Its alpha is worked out as on the vanilla path.
            drawBackground(matrix4f, startX - 2.0f, yOffset + -2.0f, width + 4.0f, 11.0f, (int) (class_310.method_1551().field_1690.method_19343(0.25f) * 255.0f) << 24);
        }
        TextLayout.draw3D(textRenderer, vertexConsumers, font, text, 8.0f, matrix4f, startX, yOffset, 0.0f, -1, module.shouldDrawShadow(), class_327.class_6415.field_33993, light);

        if (outlined != 0) {
            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
        }
        matrices.method_22909();
    }

    /**
     * A zero alpha byte returns before any render state is touched, so a transparent background
     * costs nothing.
     */
    private static void drawBackground(Matrix4f matrix, float x, float y, float width, float height, int color) {
        if (color >>> 24 == 0) {
            return;
        }

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.setShader(class_10142.field_53876);

        // A single quad in position-color format. Its corners go bottom-left, bottom-right,
        // top-right, top-left; culling is off, so the winding does not matter.
        class_287 buffer = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
        buffer.method_22918(matrix, x, y + height, 0.0f).method_39415(color);
        buffer.method_22918(matrix, x + width, y + height, 0.0f).method_39415(color);
        buffer.method_22918(matrix, x + width, y, 0.0f).method_39415(color);
        buffer.method_22918(matrix, x, y, 0.0f).method_39415(color);
        class_286.method_43433(buffer.method_60800());

        // Turns culling back on and blending off after the draw.
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }
}
