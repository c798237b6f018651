/*
 * Static drawing helpers for the client GUI and world rendering: color blending and alpha caching,
 * choosing one of three sky shaders, drawing MSDF text through its own shader and vertex buffer,
 * and shapes, blurs and textures built with ShapeBuilders. Overloads that take a class_332 render
 * with the matrix from context.method_51448().method_23760().method_23761(). Overloads without one
 * render with the shared static matrixStack, so callers must set that stack up first. init must
 * run before getSkyShader can return a non-null program. The apexBlurDisabled flag and COLOR_CACHE
 * are state shared by every caller.
 */
package cytelin.internal;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1011;
import net.minecraft.class_10149;
import net.minecraft.class_10156;
import net.minecraft.class_1043;
import net.minecraft.class_1044;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5944;
import net.minecraft.class_9801;

import org.joml.Matrix4f;
import org.lwjgl.BufferUtils;

public class RenderHelper {
    /**
     * Shader key used only by renderText. Its vertex format class_290.field_1575 is the same
     * format renderText passes when it begins its buffer, and the two must stay in step or the
     * glyph vertices will not match the shader inputs.
     */
    public static final class_10156 MSDF_FONT_SHADER_KEY = new class_10156(ShaderPrograms.getShaderIdentifier("msdf_font/data"), class_290.field_1575, class_10149.field_53930);
    /**
     * The three sky programs stay null until init runs.
     */
    public static SkyShader skyNebulaProgram;
    public static SkyShader skyRadiantProgram;
    public static SkyShader skyCausticProgram;
    public static Matrix4f matrix = new Matrix4f();
    /**
     * Matrix used by every overload that has no class_332 parameter, such as
     * drawRoundedRect(float...), drawBorder(float...), drawBlur(float...), drawText(MsdfFont...)
     * and drawTexture(class_1044...).
     */
    public static MatrixStack matrixStack = new MatrixStack();
    public static final Matrix4f lastProjMat = new Matrix4f();
    public static final Matrix4f lastModMat = new Matrix4f();
    public static final Matrix4f lastWorldSpaceMatrix = new Matrix4f();
    public static class_4587 worldStack = new class_4587();
    /**
     * Packed ARGB int (white at alpha 21) passed to the int-color drawBorder overload as the
     * 1.5-thick outline of the apex surfaces and glass.
     */
    private static final int APEX_OUTLINE = new Color(255, 255, 255, 21).getRGB();
    /**
     * Set to true the first time a blur in drawApexGlass throws. Nothing in this class resets it,
     * so later glass panels draw as flat tinted rectangles.
     */
    private static boolean apexBlurDisabled;
    /**
     * Maps a packed ARGB int to a Color, filled only by injectAlpha. It gains one entry per
     * distinct colour and alpha pair and is never cleared here.
     */
    private static final Map<Integer, Color> COLOR_CACHE = new HashMap<>();

    /**
     * Clamps amount into 0..1 before blending each channel, including alpha, through
     * GuiMath.interpolate. For example, an amount of -0.2 is treated as 0 and 1.7 as 1.
     */
    public static Color interpolateColor(Color color1, Color color2, float amount) {
        float clampedAmount = Math.min(1, Math.max(0, amount));
        int red = GuiMath.interpolate(color1.getRed(), color2.getRed(), clampedAmount);
        int green = GuiMath.interpolate(color1.getGreen(), color2.getGreen(), clampedAmount);
        int blue = GuiMath.interpolate(color1.getBlue(), color2.getBlue(), clampedAmount);
        int alpha = GuiMath.interpolate(color1.getAlpha(), color2.getAlpha(), clampedAmount);

        return new Color(red, green, blue, alpha);
    }

    /**
     * Builds the three sky programs from resource ids. Until this runs, getSkyShader returns null
     * in every branch.
     */
    public static void init() {
        skyNebulaProgram = new SkyShader(CyteLin.id("sky_nebula/data"));
        skyRadiantProgram = new SkyShader(CyteLin.id("sky_radiant/data"));
        skyCausticProgram = new SkyShader(CyteLin.id("sky_caustic/data"));
    }

    /**
     * Maps the module's sky_shader_mode to a program: "1" gives nebula, "2" radiant and "3"
     * caustic. A missing module instance or any other mode value falls back to the nebula program.
     */
    public static SkyShader getSkyShader() {
        SkyFogModule breezeClient = SkyFogModule.getInstance();
        if (breezeClient == null) {
            return skyNebulaProgram;
        }

        if (breezeClient.sky_shader_mode.is("1")) {
            return skyNebulaProgram;
        } else if (breezeClient.sky_shader_mode.is("2")) {
            return skyRadiantProgram;
        } else if (breezeClient.sky_shader_mode.is("3")) {
            return skyCausticProgram;
        }

        return skyNebulaProgram;
    }

    /**
     * Subtracts the vector from method_19418().method_19326() from pos and translates the stack by
     * the difference. For example, pos (10, 64, 5) with that vector at (8, 64, 2) translates by
     * (2, 0, 3).
     */
    public static void prepareMatrices(class_4587 matrices, class_243 pos) {
        class_243 camera = pos.method_1020(class_310.method_1551().field_1773.method_19418().method_19326());
        matrices.method_22904(camera.method_10216(), camera.method_10214(), camera.method_10215());
    }

    /**
     * Appends one quad of four vertices to a buffer the caller owns, in the order (x, y+h)
     * uv(0,1), (x+w, y+h) uv(1,1), (x+w, y) uv(1,0), (x, y) uv(0,0), all with the same colour. It
     * neither begins nor draws the buffer.
     */
    public static void drawImage(class_4587 matrices, class_287 vertexConsumer, double x, double y, double z, double width, double height, Color color) {
        Matrix4f matrix4f = matrices.method_23760().method_23761();
        vertexConsumer.method_22918(matrix4f, (float) x, (float) (y + height), (float) z).method_22913(0f, 1f).method_39415(color.getRGB());
        vertexConsumer.method_22918(matrix4f, (float) (x + width), (float) (y + height), (float) z).method_22913(1f, 1f).method_39415(color.getRGB());
        vertexConsumer.method_22918(matrix4f, (float) (x + width), (float) y, (float) z).method_22913(1f, 0f).method_39415(color.getRGB());
        vertexConsumer.method_22918(matrix4f, (float) x, (float) y, (float) z).method_22913(0, 0).method_39415(color.getRGB());
    }

    /**
     * Same as the full overload with fading off, fade start 0, fade end 1 and fade width 0.
     */
    public static void renderText(MsdfFont font, class_2561 text, float size, Matrix4f matrix4f, float x, float y, float z) {
        renderText(font, text, size, matrix4f, x, y, z, false, 0.0f, 1.0f, 0.0f);
    }

    /**
     * Splits the text into coloured segments, defaulting to white, and writes every segment's
     * glyphs into one buffer that is drawn once. Each segment starts where the previous one ended,
     * advanced by font.getWidth. Afterwards texture unit 0 is unbound, culling is enabled and
     * blending is disabled, whatever the state was before the call.
     */
    public static void renderText(MsdfFont font, class_2561 text, float size, Matrix4f matrix4f, float x, float y, float z, boolean alphaFade, float alphaFadeStart, float alphaFadeEnd, float fadeWidth) {
        // padding feeds the Thickness uniform, and it also sets the per-glyph padding passed to
        // applyGlyphs after being halved and scaled by size.
        float padding = 0.05f;
        float smoothness = 0.5f;
        float depth = 0.00f;

        List<TextUtils.TextSegment> segments = TextUtils.processText(text, Color.WHITE.getRGB());
        float currentX = x;

        // Blending must be on for the shader's soft edges and fade to mix with what is behind.
        // Culling is off so quads are drawn whichever way they wind.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.setShaderTexture(0, font.getTextureId());

        // Uniforms are set on the program returned by setShader, so this call must come before
        // them. TextPosX gets the original x, not currentX, so the fade is measured from the start
        // of the whole string.
        class_5944 shader = RenderSystem.setShader(MSDF_FONT_SHADER_KEY);
        shader.method_34582("Range").method_1251(font.getAtlas().range());
        shader.method_34582("Thickness").method_1251(padding);
        shader.method_34582("Smoothness").method_1251(smoothness);
        shader.method_34582("EnableFadeout").method_35649(alphaFade ? 1 : 0);
        shader.method_34582("FadeoutStart").method_1251(alphaFadeStart);
        shader.method_34582("FadeoutEnd").method_1251(alphaFadeEnd);
        shader.method_34582("MaxWidth").method_1251(fadeWidth);
        shader.method_34582("TextPosX").method_1251(x);

        // The buffer begins with mode field_27382 and the same vertex format as
        // MSDF_FONT_SHADER_KEY.
        class_287 bufferBuilder = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1575);

        for (TextUtils.TextSegment segment : segments) {
            // For size 10, each glyph gets padding 0.25 and a baseline at y + 7, shifted 0.75 left
            // of currentX, at depth offset -0.3.
            font.applyGlyphs(matrix4f, bufferBuilder, segment.text(), size, padding * 0.5f * size, depth - 0.3f, currentX - 0.75f, y + (size * 0.7f), z, segment.color());
            currentX += font.getWidth(segment.text(), size);
        }

        // A null result is skipped, so text with no glyphs issues no draw call but still restores
        // state below.
        class_9801 builtBuffer = bufferBuilder.method_60794();
        if (builtBuffer != null) {
            class_286.method_43433(builtBuffer);
        }

        RenderSystem.setShaderTexture(0, 0);
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }


    /**
     * A rectangle with all four corner radii at 0 and smoothness 1, in a single colour.
     */
    public static void drawRect(class_332 context, float x, float y, float width, float height, Color color) {
        ShapeBuilders.rectangle()
                .size(new Size(width, height))
                .color(new CornerColors(color))
                .radius(new CornerRadii(0, 0, 0, 0))
                .smoothness(1)
                .build()
                .render(context.method_51448().method_23760().method_23761(), x, y);
    }

    /**
     * Uses the shared matrixStack. The border thickness is fixed at 0.2 and the smoothness at 0.5
     * on both values.
     */
    public static void drawBorder(float x, float y, float width, float height, float radius, Color color) {
        ShapeBuilders.border()
                .size(new Size(width, height))
                .color(new CornerColors(color))
                .radius(new CornerRadii(radius, radius, radius, radius))
                .thickness(0.2f)
                .smoothness(0.5f, 0.5f)
                .build()
                .render(matrixStack.matrix(), x, y);
    }

    /**
     * Like the overload above, but positioned by the context's matrix.
     */
    public static void drawBorder(class_332 drawContext, float x, float y, float width, float height, float radius, Color color) {
        ShapeBuilders.border()
                .size(new Size(width, height))
                .color(new CornerColors(color))
                .radius(new CornerRadii(radius, radius, radius, radius))
                .thickness(0.2f)
                .smoothness(0.5f, 0.5f)
                .build()
                .render(drawContext.method_51448().method_23760().method_23761(), x, y);
    }

    /**
     * Copies the bytes into a direct buffer and flips it so reading starts at position 0, then
     * decodes with class_1011.method_4324 on the calling thread. Only the registration under
     * location.getId() is deferred through execute. Any exception during copy or decode is
     * swallowed, so bad data simply registers nothing.
     */
    public static void registerTexture(ResourceIdHolder location, byte[] textureBytes) {
        try {
            ByteBuffer buffer = BufferUtils.createByteBuffer(textureBytes.length).put(textureBytes);
            buffer.flip();

            class_1043 tex = new class_1043(class_1011.method_4324(buffer));
            class_310.method_1551().execute(() -> {
                class_310.method_1551().method_1531().method_4616(location.getId(), tex);
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Border with a separate radius per corner, in the order top-left, top-right, bottom-right,
     * bottom-left, at fixed thickness 0.2.
     */
    public static void drawBorder(class_332 drawContext, float x, float y, float width, float height, float borderTopLeftRadius, float borderTopRightRadius, float borderBottomRightRadius, float borderBottomLeftRadius, Color color) {
        ShapeBuilders.border()
                .size(new Size(width, height))
                .color(new CornerColors(color))
                .radius(new CornerRadii(borderTopLeftRadius, borderTopRightRadius, borderBottomRightRadius, borderBottomLeftRadius))
                .thickness(0.2f)
                .smoothness(0.5f, 0.5f)
                .build()
                .render(drawContext.method_51448().method_23760().method_23761(), x, y);
    }

    /**
     * Takes a packed ARGB int and an explicit thickness. The apex helpers use this overload with
     * 1.5.
     */
    public static void drawBorder(class_332 drawContext, float x, float y, float width, float height, float radius, float thickness, int color) {
        ShapeBuilders.border()
                .size(new Size(width, height))
                .color(new CornerColors(color))
                .radius(new CornerRadii(radius, radius, radius, radius))
                .thickness(thickness)
                .smoothness(0.5f, 0.5f)
                .build()
                .render(drawContext.method_51448().method_23760().method_23761(), x, y);
    }

    /**
     * Per-corner radii, explicit thickness and an int colour.
     */
    public static void drawBorder(class_332 drawContext, float x, float y, float width, float height, float borderTopLeftRadius, float borderTopRightRadius, float borderBottomRightRadius, float borderBottomLeftRadius, float thickness, int color) {
        ShapeBuilders.border()
                .size(new Size(width, height))
                .color(new CornerColors(color))
                .radius(new CornerRadii(borderTopLeftRadius, borderTopRightRadius, borderBottomRightRadius, borderBottomLeftRadius))
                .thickness(thickness)
                .smoothness(0.5f, 0.5f)
                .build()
                .render(drawContext.method_51448().method_23760().method_23761(), x, y);
    }

    /**
     * A rounded rectangle with equal radii, drawn with the context's matrix.
     */
    public static void drawRoundedRect(class_332 context, float x, float y, float width, float height, float radius, Color color) {
        ShapeBuilders.rectangle()
                .size(new Size(width, height))
                .color(new CornerColors(color))
                .radius(new CornerRadii(radius, radius, radius, radius))
                .smoothness(1)
                .build()
                .render(context.method_51448().method_23760().method_23761(), x, y);
    }

    /**
     * Returns without drawing when either side is zero or negative. Otherwise the radius is half
     * the shorter side, so a 40x10 pill gets radius 5 and fully round ends.
     */
    public static void drawPill(class_332 context, float x, float y, float width, float height, Color color) {
        if (width <= 0 || height <= 0) return;

        float radius = Math.min(width, height) / 2f;
        drawRoundedRect(context, x, y, width, height, radius, color);
    }

    /**
     * For width 100 and value 0.3, the fill is 30 wide and the knob's centre sits at x + 30, so
     * the knob is drawn from x + 25.5. The knob spans y - 2.5 to y + 6.5, centring the 9-unit knob
     * on the 4-unit bar at y + 2.
     */
    public static void drawSlider(class_332 context, float x, float y, float width, float value) {
        float clamped = class_3532.method_15363(value, 0f, 1f);
        float filledWidth = width * clamped;
        float barHeight = 4f;
        float knobSize = 9f;
        // Clamping keeps the knob centre within [x, x + width] even when width is negative.
        float knobX = class_3532.method_15363(x + filledWidth, x, x + width);

        drawPill(context, x, y, width, barHeight, new Color(255, 255, 255, 28));
        // A fill of 0.25 or less is skipped, so value 0 shows only the track and the knob.
        if (filledWidth > 0.25f) {
            drawPill(context, x, y, filledWidth, barHeight, Color.WHITE);
        }

        drawPill(context, knobX - knobSize / 2f, y - 2.5f, knobSize, knobSize, Color.WHITE);
    }

    /**
     * Draws nothing when either side is zero or negative. A blur is tried only when the latch is
     * off and blurRadius is positive.
     */
    public static void drawApexGlass(class_332 context, float x, float y, float width, float height, float radius, float blurRadius, Color tint) {
        if (width <= 0 || height <= 0) return;

        boolean blurred = false;
        if (!apexBlurDisabled && blurRadius > 0) {
            try {
                drawBlur(context, x, y, width, height, blurRadius, radius, tint);
                blurred = true;
            } catch (Exception ignored) {
                apexBlurDisabled = true;
            }
        }

        if (!blurred) {
            drawRoundedRect(context, x, y, width, height, radius, tint);
        }

        // The outline is drawn on both the blurred and the flat path.
        drawBorder(context, x, y, width, height, radius, 1.5f, APEX_OUTLINE);
    }

    /**
     * White fill at the given alpha. java.awt.Color throws IllegalArgumentException for an alpha
     * outside 0..255.
     */
    public static void drawApexSurface(class_332 context, float x, float y, float width, float height, float radius, int alpha) {
        drawRoundedRect(context, x, y, width, height, radius, new Color(255, 255, 255, alpha));
        drawBorder(context, x, y, width, height, radius, 1.5f, APEX_OUTLINE);
    }

    /**
     * Per-corner version. The fill and the outline share the same four radii, so the outline
     * follows the fill's corners.
     */
    public static void drawApexSurface(class_332 context, float x, float y, float width, float height, float borderTopLeftRadius, float borderTopRightRadius, float borderBottomRightRadius, float borderBottomLeftRadius, int alpha) {
        drawRoundedRect(context, x, y, width, height, borderTopLeftRadius, borderTopRightRadius, borderBottomRightRadius, borderBottomLeftRadius, new Color(255, 255, 255, alpha));
        drawBorder(context, x, y, width, height, borderTopLeftRadius, borderTopRightRadius, borderBottomRightRadius, borderBottomLeftRadius, 1.5f, APEX_OUTLINE);
    }

    /**
     * Dark fill at alpha 190 with a faint white outline at alpha 25, 1.5 thick.
     */
    public static void drawApexKeyBox(class_332 context, float x, float y, float width, float height, float radius) {
        drawRoundedRect(context, x, y, width, height, radius, new Color(26, 26, 31, 190));
        drawBorder(context, x, y, width, height, radius, 1.5f, new Color(255, 255, 255, 25).getRGB());
    }

    /**
     * Rounded rectangle positioned by the shared matrixStack instead of a context.
     */
    public static void drawRoundedRect(float x, float y, float width, float height, float radius, Color color) {
        ShapeBuilders.rectangle()
                .size(new Size(width, height))
                .color(new CornerColors(color))
                .radius(new CornerRadii(radius, radius, radius, radius))
                .smoothness(1)
                .build()
                .render(matrixStack.matrix(), x, y);
    }

    /**
     * Takes CornerColors directly, so each corner may carry its own colour.
     */
    public static void drawRoundedRect(float x, float y, float width, float height, float radius, CornerColors color) {
        ShapeBuilders.rectangle()
                .size(new Size(width, height))
                .color(color)
                .radius(new CornerRadii(radius, radius, radius, radius))
                .smoothness(1)
                .build()
                .render(matrixStack.matrix(), x, y);
    }

    /**
     * Like the above, but positioned by the context's matrix.
     */
    public static void drawRoundedRect(class_332 context, float x, float y, float width, float height, float radius, CornerColors color) {
        ShapeBuilders.rectangle()
                .size(new Size(width, height))
                .color(color)
                .radius(new CornerRadii(radius, radius, radius, radius))
                .smoothness(1)
                .build()
                .render(context.method_51448().method_23760().method_23761(), x, y);
    }

    /**
     * Per-corner radii, in the order top-left, top-right, bottom-right, bottom-left.
     */
    public static void drawRoundedRect(class_332 context, float x, float y, float width, float height, float borderTopLeftRadius, float borderTopRightRadius, float borderBottomRightRadius, float borderBottomLeftRadius, Color color) {
        ShapeBuilders.rectangle()
                .size(new Size(width, height))
                .color(new CornerColors(color))
                .radius(new CornerRadii(borderTopLeftRadius, borderTopRightRadius, borderBottomRightRadius, borderBottomLeftRadius))
                .smoothness(1)
                .build()
                .render(context.method_51448().method_23760().method_23761(), x, y);
    }

    /**
     * Per-corner radii, positioned by the shared matrixStack.
     */
    public static void drawRoundedRect(float x, float y, float width, float height, float borderTopLeftRadius, float borderTopRightRadius, float borderBottomRightRadius, float borderBottomLeftRadius, Color color) {
        ShapeBuilders.rectangle()
                .size(new Size(width, height))
                .color(new CornerColors(color))
                .radius(new CornerRadii(borderTopLeftRadius, borderTopRightRadius, borderBottomRightRadius, borderBottomLeftRadius))
                .smoothness(1)
                .build()
                .render(matrixStack.matrix(), x, y);
    }

    /**
     * The colour first passes through BrandColor.forText with the font and text, so the drawn
     * colour may differ from the argument.
     */
    public static void drawText(class_332 context, MsdfFont renderer, String text, float size, float x, float y, Color color) {
        Color branded = BrandColor.forText(renderer, text, color);
        ShapeBuilders.text()
                .font(renderer)
                .text(text)
                .size(size)
                .color(branded)
                .build()
                .render(context.method_51448().method_23760().method_23761(), x, y);
    }

    /**
     * Same as above but positioned by the shared matrixStack.
     */
    public static void drawText(MsdfFont renderer, String text, float size, float x, float y, Color color) {
        Color branded = BrandColor.forText(renderer, text, color);
        ShapeBuilders.text()
                .font(renderer)
                .text(text)
                .size(size)
                .color(branded)
                .build()
                .render(matrixStack.matrix(), x, y);
    }

    /**
     * A null context sends every draw below through the shared matrixStack path.
     */
    public static void renderScrollingText(MsdfFont renderer, float textSize, String text, float x, float y, Color color, float maxWidth, int bcolor) {
        renderScrollingText(null, renderer, textSize, text, x, y, color, maxWidth, bcolor);
    }

    /**
     * Null or empty text, or a maxWidth of 0.5 or less, draws nothing. Text that fits is drawn
     * unclipped. With fast text on, longer text is clipped in place without scrolling. Otherwise
     * it scrolls left and back in a time-driven cycle.
     */
    public static void renderScrollingText(class_332 context, MsdfFont renderer, float textSize, String text, float x, float y, Color color, float maxWidth, int bcolor) {
        if (text == null || text.isEmpty() || maxWidth <= 0.5f) {
            return;
        }

        float textWidth = renderer.getWidth(text, textSize);
        if (textWidth <= maxWidth) {
            if (context == null) {
                drawText(renderer, text, textSize, x, y, color);
            } else {
                drawText(context, renderer, text, textSize, x, y, color);
            }
            return;
        }

        if (OptimizationModule.shouldUseFastText()) {
            // The clip box extends 2 above y and is textSize + 6 tall. Every push here is matched
            // by a pop.
            ScissorStack.push(x, y - 2, maxWidth, textSize + 6);
            if (context == null) {
                drawText(renderer, text, textSize, x, y, color);
            } else {
                drawText(context, renderer, text, textSize, x, y, color);
            }
            ScissorStack.pop();
            return;
        }

        // For a textWidth of 120 and a maxWidth of 80, the overflow is 44. scrollDuration is
        // max(1800, 2420) = 2420 ms, so a full cycle is 850 + 2420 + 850 + 2420 = 6540 ms.
        float overflow = textWidth - maxWidth + 4f;
        float startPause = 850f;
        float endPause = 850f;
        float scrollDuration = Math.max(1800f, overflow * 55f);
        float totalDuration = startPause + scrollDuration + endPause + scrollDuration;
        // The phase comes from the wall clock modulo the cycle, so no per-text state is kept, and
        // texts with equal cycle lengths scroll in step.
        float time = System.currentTimeMillis() % (long) totalDuration;

        float offset;
        if (time < startPause) {
            offset = 0f;
        } else if (time < startPause + scrollDuration) {
            // In the example above, at time 2060 the progress is 0.5, easeInOut gives 0.5, and the
            // offset is 22.
            float progress = (time - startPause) / scrollDuration;
            offset = easeInOut(progress) * overflow;
        } else if (time < startPause + scrollDuration + endPause) {
            offset = overflow;
        } else {
            // The return leg mirrors the outward leg, easing the offset from the overflow back to
            // 0.
            float progress = (time - startPause - scrollDuration - endPause) / scrollDuration;
            offset = (1f - easeInOut(progress)) * overflow;
        }

        ScissorStack.push(x, y - 2, maxWidth, textSize + 6);
        if (context == null) {
            // Shifting x left by the offset moves the text inside the fixed clip box.
            drawText(renderer, text, textSize, x - offset, y, color);
        } else {
            drawText(context, renderer, text, textSize, x - offset, y, color);
        }
        ScissorStack.pop();
    }

    /**
     * Input is clamped to 0..1, then eased quadratically. 0.25 maps to 0.125, 0.5 to 0.5 and 0.75
     * to 0.875.
     */
    private static float easeInOut(float value) {
        value = class_3532.method_15363(value, 0f, 1f);
        return value < 0.5f
                ? 2f * value * value
                : 1f - (float) Math.pow(-2f * value + 2f, 2f) / 2f;
    }

    /**
     * Keeps the RGB bits and replaces the alpha with the value truncated to int and clamped to
     * 0..255. For example, 0xFF112233 with alpha 128.9 becomes 0x80112233. Equal results return
     * the same cached Color instance.
     */
    public static Color injectAlpha(Color color, float alpha) {
        final int argb = ((color.getRGB() & 0x00FFFFFF) | (Math.clamp((int) alpha, 0, 255) << 24));
        return COLOR_CACHE.computeIfAbsent(argb, argbKey -> new Color(argbKey, true));
    }

    /**
     * A blurred rounded region with equal radii and the colour as tint, using the context's
     * matrix.
     */
    public static void drawBlur(class_332 context, float x, float y, float width, float height, float blurRadius, float radius, Color color) {
        ShapeBuilders.blur()
                .size(new Size(width, height))
                .radius(new CornerRadii(radius, radius, radius, radius))
                .blurRadius(blurRadius)
                .color(new CornerColors(color))
                .build()
                .render(context.method_51448().method_23760().method_23761(), x, y);
    }

    /**
     * Same blur, positioned by the shared matrixStack.
     */
    public static void drawBlur(float x, float y, float width, float height, float blurRadius, float radius, Color color) {
        ShapeBuilders.blur()
                .size(new Size(width, height))
                .radius(new CornerRadii(radius, radius, radius, radius))
                .blurRadius(blurRadius)
                .color(new CornerColors(color))
                .build()
                .render(matrixStack.matrix(), x, y);
    }

    /**
     * Blur with per-corner radii, in the order top-left, top-right, bottom-right, bottom-left.
     */
    public static void drawBlur(class_332 context, float x, float y, float width, float height, float blurRadius, float borderTopLeftRadius, float borderTopRightRadius, float borderBottomRightRadius, float borderBottomLeftRadius, Color color) {
        ShapeBuilders.blur()
                .size(new Size(width, height))
                .radius(new CornerRadii(borderTopLeftRadius, borderTopRightRadius, borderBottomRightRadius, borderBottomLeftRadius))
                .blurRadius(blurRadius)
                .color(new CornerColors(color))
                .build()
                .render(context.method_51448().method_23760().method_23761(), x, y);
    }

    /**
     * Takes the texture object directly instead of looking it up by id, and renders with the
     * shared matrixStack.
     */
    public static void drawTexture(class_1044 location, float x, float y, float width, float height, float u, float v, float textureWidth, float textureHeight, float radius, Color color) {
        ShapeBuilders.texture()
                .size(new Size(width, height))
                .radius(new CornerRadii(radius, radius, radius, radius))
                .texture(u, v, textureWidth, textureHeight, location)
                .color(new CornerColors(color))
                .build()
                .render(matrixStack.matrix(), x, y);
    }

    /**
     * Looks the texture up by id with method_4619 on every call and samples the full 0..1 range.
     */
    public static void drawTexture(class_332 drawContext, class_2960 location, float x, float y, float width, float height, float radius, Color color) {
        class_1044 tex = class_310.method_1551().method_1531().method_4619(location);
        ShapeBuilders.texture()
                .size(new Size(width, height))
                .radius(new CornerRadii(radius, radius, radius, radius))
                .texture(0, 0, 1, 1, tex)
                .color(new CornerColors(color))
                .build()
                .render(drawContext.method_51448().method_23760().method_23761(), x, y);
    }

    /**
     * Like the above, but with caller-given u, v and extent.
     */
    public static void drawTexture(class_332 drawContext, class_2960 location, float x, float y, float width, float height, float u, float v, float textureWidth, float textureHeight, float radius, Color color) {
        class_1044 tex = class_310.method_1551().method_1531().method_4619(location);
        ShapeBuilders.texture()
                .size(new Size(width, height))
                .radius(new CornerRadii(radius, radius, radius, radius))
                .texture(u, v, textureWidth, textureHeight, tex)
                .color(new CornerColors(color))
                .build()
                .render(drawContext.method_51448().method_23760().method_23761(), x, y);
    }

    /**
     * Full texture range with per-corner radii.
     */
    public static void drawTexture(class_332 drawContext, class_2960 location, float x, float y, float width, float height, float borderTopLeftRadius, float borderTopRightRadius, float borderBottomRightRadius, float borderBottomLeftRadius, Color color) {
        class_1044 tex = class_310.method_1551().method_1531().method_4619(location);
        ShapeBuilders.texture()
                .size(new Size(width, height))
                .radius(new CornerRadii(borderTopLeftRadius, borderTopRightRadius, borderBottomRightRadius, borderBottomLeftRadius))
                .texture(0, 0, 1, 1, tex)
                .color(new CornerColors(color))
                .build()
                .render(drawContext.method_51448().method_23760().method_23761(), x, y);
    }

    /**
     * Caller-given texture region with per-corner radii.
     */
    public static void drawTexture(class_332 drawContext, class_2960 location, float x, float y, float width, float height, float u, float v, float textureWidth, float textureHeight, float borderTopLeftRadius, float borderTopRightRadius, float borderBottomRightRadius, float borderBottomLeftRadius, Color color) {
        class_1044 tex = class_310.method_1551().method_1531().method_4619(location);
        ShapeBuilders.texture()
                .size(new Size(width, height))
                .radius(new CornerRadii(borderTopLeftRadius, borderTopRightRadius, borderBottomRightRadius, borderBottomLeftRadius))
                .texture(u, v, textureWidth, textureHeight, tex)
                .color(new CornerColors(color))
                .build()
                .render(drawContext.method_51448().method_23760().method_23761(), x, y);
    }

    /**
     * Returns early for a null or empty stack. The optional backdrop is an 18*scale square blurred
     * with radius 4 and tinted black at alpha 120, drawn before the push so the transform does not
     * apply to it.
     */
    public static void defaultDrawStack(class_332 context, class_1799 stack, float x, float y, boolean backgroundBox, boolean drawItem, float scale) {
        if (stack == null || stack.method_7960()) {
            return;
        }

        // This local matrixStack is the context's stack and hides the static field of the same
        // name.
        class_4587 matrixStack = context.method_51448();
        if (backgroundBox) {
            drawBlur(context, x, y, 18 * scale, 18 * scale, 4, 4, new Color(0, 0, 0, 120));
        }

        // Push, translate, scale and pop keep the transform confined to this item. The item is
        // then drawn at 0,0 in local space, so x, y and scale come only from the matrix.
        matrixStack.method_22903();
        matrixStack.method_46416(x, y, 0.0f);
        matrixStack.method_22905(scale, scale, 1.0f);
        context.method_51427(stack, 0, 0);
        if (drawItem) {
            context.method_51431(class_310.method_1551().field_1772, stack, 0, 0);
        }
        matrixStack.method_22909();
    }
}
