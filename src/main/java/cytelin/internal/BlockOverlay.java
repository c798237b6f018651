/*
 * Draws a highlight around the targeted block in the Minecraft world render, using whatever block
 * position the client's current block hit result gives. render reads that position, may ease a
 * stored position toward it, then walks each box of the block's outline shape, moved to that
 * stored position, and passes it to renderBlockOverlayDirect. That method turns off depth testing,
 * may draw a fill with one of four shader programs or as a two-color gradient, and then draws a
 * twelve-edge gradient outline. The only state kept between calls is currentPos, which Smooth mode
 * depends on and onDisable clears.
 */
package cytelin.internal;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.class_10142;
import net.minecraft.class_10149;
import net.minecraft.class_10156;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_5944;

import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;

public class BlockOverlay extends ModuleBase {
    /**
     * Four shader keys for the animated fill modes. Each pairs a shader identifier with
     * field_1576, the same vertex format that renderBoxFillShader begins its buffer with, so the
     * vertices written there match what the program reads.
     */
    private static final class_10156 COBWEB_SHADER_KEY = new class_10156(
            ShaderPrograms.getShaderIdentifier("block_cobweb"),
            class_290.field_1576,
            class_10149.field_53930
    );

    private static final class_10156 NEBULA_SHADER_KEY = new class_10156(
            ShaderPrograms.getShaderIdentifier("block_nebula"),
            class_290.field_1576,
            class_10149.field_53930
    );

    private static final class_10156 PLASMA_SHADER_KEY = new class_10156(
            ShaderPrograms.getShaderIdentifier("block_plasma"),
            class_290.field_1576,
            class_10149.field_53930
    );

    private static final class_10156 STARFIELD_SHADER_KEY = new class_10156(
            ShaderPrograms.getShaderIdentifier("block_starfield"),
            class_290.field_1576,
            class_10149.field_53930
    );

    /**
     * Normal snaps the overlay onto the target on every render call, while Smooth eases it toward
     * the target using smoothSpeed.
     */
    private final ModeSetting mode = new ModeSetting("Mode", "Normal", "Smooth");

    /**
     * This is the fraction of the remaining distance covered per render call in Smooth mode. At
     * 1.0 the overlay snaps as in Normal. The easing is applied per call, so the visible speed
     * also depends on how often render runs.
     */
    private final SliderSetting smoothSpeed =
            new SliderSetting("Скорость сглаживания", "Скорость перемещения блока")
                    .range(0.01f, 1.0f)
                    .setValue(0.2f)
                    .visible(() -> mode.is("Smooth"));

    private final SliderSetting lineWidth =
            new SliderSetting("Толщина линии", "Делает толщину линии")
                    .range(1.0f, 5.0f)
                    .setValue(2.0f);

    /**
     * Line alpha on a 0–255 scale. It is cast to int and then clamped again by withAlpha.
     */
    private final SliderSetting alpha =
            new SliderSetting("Прозрачность линии", "Делает прозрачность линии")
                    .range(0, 255)
                    .setValue(150.0f);

    private final BooleanSetting fill =
            new BooleanSetting("Заполнение", "Делает заполнение")
                    .setValue(false);

    /**
     * For the gradient fill, this value replaces the alpha of both outline colors. For shader
     * fills it is passed as a 0–1 uniform.
     */
    private final SliderSetting fillAlpha =
            new SliderSetting("Прозрачность заливки", "Делает прозрачность заливки")
                    .range(0, 255)
                    .setValue(50.0f)
                    .visible(fill::isValue);

    /**
     * Normal, and any name that getSelectedFillShader does not match, selects the gradient fill.
     * Each of the other four names selects a shader key.
     */
    private final ModeSetting fillMode = new ModeSetting(
            "Fill Mode",
            "Normal",
            "Cobweb",
            "Nebula",
            "Plasma",
            "Starfield"
    ).visible(fill::isValue);

    private final ColorSetting color = new ColorSetting("Color");

    /**
     * Origin used for drawing, in world coordinates. It is null until the first render that
     * reaches a block and again after onDisable, so Smooth mode then snaps instead of gliding from
     * a stale spot.
     */
    private class_243 currentPos;

    public BlockOverlay() {
        setName("BlockOverlay");
        setDescription("Меняет обводку блока");
        setup(color, mode, smoothSpeed, lineWidth, alpha, fill, fillAlpha, fillMode);
    }

    @Override
    public void onDisable() {
        currentPos = null;
        super.onDisable();
    }

    public void render(Matrix4f positionMatrix, float tickDelta) {
        // These checks return before currentPos is touched, so nothing is tracked while the module
        // is off or while either client field read below is null.
        if (!isEnable()) return;
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) return;

        // Only block hits go on. Any other hit result leaves currentPos at its last value.
        if (!(class_310.method_1551().field_1765 instanceof class_3965 blockHit)) return;

        class_2338 blockPos = blockHit.method_17777();

        // The integer block coordinates become a vector for the block's lowest x, y and z corner,
        // not its center.
        class_243 targetPos = new class_243(
                blockPos.method_10263(),
                blockPos.method_10264(),
                blockPos.method_10260()
        );

        // Each axis moves the fraction speed toward the target. For example, with speed 0.2,
        // current x 10 and target x 15, x becomes 11, then 11.8, then 12.44, closing 20% of the
        // gap on every call.
        if (mode.is("Smooth")) {
            if (currentPos == null) {
                currentPos = targetPos;
            } else {
                double speed = smoothSpeed.getValue();
                currentPos = new class_243(
                        class_3532.method_16436(speed, currentPos.field_1352, targetPos.field_1352),
                        class_3532.method_16436(speed, currentPos.field_1351, targetPos.field_1351),
                        class_3532.method_16436(speed, currentPos.field_1350, targetPos.field_1350)
                );
            }
        } else {
            currentPos = targetPos;
        }

        // This check runs after currentPos has been updated, so smoothing keeps following the
        // target even while drawing is skipped. It measures to the block's center and skips
        // anything more than 100 units from the position the player gives for tickDelta.
        if (class_310.method_1551().field_1724.method_30950(tickDelta).method_1022(
                class_243.method_24953(blockPos)
        ) > 100) return;

        // The outline colors are the chosen color and its darker variant, both with the line
        // alpha. They are the two ends of every gradient drawn below.
        Color color1 = withAlpha(this.color.getColor(), (int) alpha.getValue());
        Color color2 = withAlpha(this.color.getColor().darker(), (int) alpha.getValue());

        class_2680 blockState = class_310.method_1551().field_1687.method_8320(blockPos);
        class_265 shape = blockState.method_26218(class_310.method_1551().field_1687, blockPos);

        // Air, or an empty outline shape, yields no boxes, so the method returns without drawing.
        if (blockState.method_26215() || shape.method_1110()) return;

        // Shape boxes are local to the block and are offset to currentPos. In Smooth mode this
        // makes the real target's shape slide over from the previous spot. Each box also grows by
        // 0.001 on every side.
        shape.method_1089((x1, y1, z1, x2, y2, z2) -> {
            class_238 box = new class_238(x1, y1, z1, x2, y2, z2)
                    .method_997(currentPos)
                    .method_1014(0.001);

            // Each box of a multi-box shape is drawn in its own pass, with its own state changes
            // and draw calls.
            renderBlockOverlayDirect(positionMatrix, box, color1, color2);
        });
    }

    private void renderBlockOverlayDirect(
            Matrix4f positionMatrix,
            class_238 box,
            Color overlayColor,
            Color overlayColorSecondary
    ) {
        // With depth testing off, the overlay shows through other geometry. The end of this method
        // turns depth testing back on and blending off, whatever their state was before.
        RenderSystem.disableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        if (fill.isValue()) {
            class_10156 shaderKey = getSelectedFillShader();

            if (shaderKey != null) {
                // The shader path takes the raw chosen color and the fill alpha separately. It
                // does not use the darker color or the line alpha.
                renderBoxFillShader(
                        positionMatrix,
                        box,
                        color.getColor(),
                        (int) fillAlpha.getValue(),
                        shaderKey
                );
            } else {
                // withAlpha swaps the line alpha for the fill alpha on both gradient ends and
                // keeps their RGB.
                renderBoxFillGradient(
                        positionMatrix,
                        box,
                        withAlpha(overlayColor, (int) fillAlpha.getValue()),
                        withAlpha(overlayColorSecondary, (int) fillAlpha.getValue())
                );
            }
        }

        // The outline is drawn after the fill, so it sits on top, and it is drawn whether or not
        // fill is on.
        renderBoxOutlineGradient(
                positionMatrix,
                box,
                overlayColor,
                overlayColorSecondary,
                lineWidth.getValue()
        );

        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
    }

    private class_10156 getSelectedFillShader() {
        return switch (fillMode.get()) {
            case "Cobweb" -> COBWEB_SHADER_KEY;
            case "Nebula" -> NEBULA_SHADER_KEY;
            case "Plasma" -> PLASMA_SHADER_KEY;
            case "Starfield" -> STARFIELD_SHADER_KEY;
            default -> null;
        };
    }

    private void renderBoxFillShader(
            Matrix4f positionMatrix,
            class_238 box,
            Color base,
            int alpha255,
            class_10156 shaderKey
    ) {
        // This binds the program for shaderKey and returns it so its uniforms can be set. Each
        // uniform below is looked up by name and set only if the program declares it, so a fill
        // shader may leave out any of them.
        class_5944 shader = RenderSystem.setShader(shaderKey);

        // The window framebuffer size is floored at 1, so a zero dimension never reaches the
        // screenSize uniform.
        float width = Math.max(1, class_310.method_1551().method_22683().method_4489());
        float height = Math.max(1, class_310.method_1551().method_22683().method_4506());
        // Time in seconds that wraps every 1000 s, which keeps the float small and precise. For
        // example, a clock of 1,234,567,890 ms leaves 567,890 ms, so time is 567.89.
        float time = (System.currentTimeMillis() % 1_000_000L) / 1000.0f;

        if (shader.method_34582("time") != null) {
            shader.method_34582("time").method_1251(time);
        }

        if (shader.method_34582("screenSize") != null) {
            shader.method_34582("screenSize").method_1255(width, height);
        }

        // Every channel is mixed 12% toward white before upload. For example, red 100 gives
        // 100/255 ≈ 0.392, which becomes 0.392 + 0.608 × 0.12 ≈ 0.465.
        float brighten = 0.12f;

        float r = brighten01(base.getRed() / 255.0f, brighten);
        float g = brighten01(base.getGreen() / 255.0f, brighten);
        float b = brighten01(base.getBlue() / 255.0f, brighten);

        if (shader.method_34582("baseColor") != null) {
            shader.method_34582("baseColor").method_35657(r, g, b, 1.0f);
        }

        if (shader.method_34582("alpha") != null) {
            shader.method_34582("alpha").method_1251(alpha255 / 255.0f);
        }

        // Vertices are made relative to the camera in double precision before the float cast, so
        // the floats stay small near the viewer even at large world coordinates.
        class_243 camera = class_310.method_1551().field_1773.method_19418().method_19326();

        float minX = (float) (box.field_1323 - camera.field_1352);
        float minY = (float) (box.field_1322 - camera.field_1351);
        float minZ = (float) (box.field_1321 - camera.field_1350);
        float maxX = (float) (box.field_1320 - camera.field_1352);
        float maxY = (float) (box.field_1325 - camera.field_1351);
        float maxZ = (float) (box.field_1324 - camera.field_1350);

        // The buffer takes 24 quad vertices, four per face: top, bottom, then the four sides.
        // Vertex color is opaque white, so the program's baseColor and alpha uniforms decide the
        // look.
        class_287 buffer = class_289.method_1348().method_60827(
                class_293.class_5596.field_27382,
                class_290.field_1576
        );

        buffer.method_22918(positionMatrix, minX, maxY, minZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, maxX, maxY, minZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, maxX, maxY, maxZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, minX, maxY, maxZ).method_22915(1, 1, 1, 1);

        buffer.method_22918(positionMatrix, minX, minY, maxZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, maxX, minY, maxZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, maxX, minY, minZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, minX, minY, minZ).method_22915(1, 1, 1, 1);

        buffer.method_22918(positionMatrix, minX, minY, minZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, maxX, minY, minZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, maxX, maxY, minZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, minX, maxY, minZ).method_22915(1, 1, 1, 1);

        buffer.method_22918(positionMatrix, maxX, minY, maxZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, minX, minY, maxZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, minX, maxY, maxZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, maxX, maxY, maxZ).method_22915(1, 1, 1, 1);

        buffer.method_22918(positionMatrix, minX, minY, maxZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, minX, minY, minZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, minX, maxY, minZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, minX, maxY, maxZ).method_22915(1, 1, 1, 1);

        buffer.method_22918(positionMatrix, maxX, minY, minZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, maxX, minY, maxZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, maxX, maxY, maxZ).method_22915(1, 1, 1, 1);
        buffer.method_22918(positionMatrix, maxX, maxY, minZ).method_22915(1, 1, 1, 1);

        // The finished buffer is drawn with the program bound at the top of this method.
        class_286.method_43433(buffer.method_60800());
    }

    private void renderBoxFillGradient(
            Matrix4f positionMatrix,
            class_238 box,
            Color colorStart,
            Color colorEnd
    ) {
        // Same face and corner order as the shader fill, but each vertex carries one of the two
        // gradient colors.
        class_287 buffer = class_289.method_1348().method_60827(
                class_293.class_5596.field_27382,
                class_290.field_1576
        );

        class_243 camera = class_310.method_1551().field_1773.method_19418().method_19326();

        float minX = (float) (box.field_1323 - camera.field_1352);
        float minY = (float) (box.field_1322 - camera.field_1351);
        float minZ = (float) (box.field_1321 - camera.field_1350);
        float maxX = (float) (box.field_1320 - camera.field_1352);
        float maxY = (float) (box.field_1325 - camera.field_1351);
        float maxZ = (float) (box.field_1324 - camera.field_1350);

        float r1 = colorStart.getRed() / 255f;
        float g1 = colorStart.getGreen() / 255f;
        float b1 = colorStart.getBlue() / 255f;
        float a1 = colorStart.getAlpha() / 255f;

        float r2 = colorEnd.getRed() / 255f;
        float g2 = colorEnd.getGreen() / 255f;
        float b2 = colorEnd.getBlue() / 255f;
        float a2 = colorEnd.getAlpha() / 255f;

        // The top and bottom faces blend along x, with the bottom's ends swapped. Each side face
        // has colorStart along its top edge and colorEnd along its bottom edge, giving a vertical
        // fade.
        buffer.method_22918(positionMatrix, minX, maxY, minZ).method_22915(r1, g1, b1, a1);
        buffer.method_22918(positionMatrix, maxX, maxY, minZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, maxX, maxY, maxZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, minX, maxY, maxZ).method_22915(r1, g1, b1, a1);

        buffer.method_22918(positionMatrix, minX, minY, maxZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, maxX, minY, maxZ).method_22915(r1, g1, b1, a1);
        buffer.method_22918(positionMatrix, maxX, minY, minZ).method_22915(r1, g1, b1, a1);
        buffer.method_22918(positionMatrix, minX, minY, minZ).method_22915(r2, g2, b2, a2);

        buffer.method_22918(positionMatrix, minX, minY, minZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, maxX, minY, minZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, maxX, maxY, minZ).method_22915(r1, g1, b1, a1);
        buffer.method_22918(positionMatrix, minX, maxY, minZ).method_22915(r1, g1, b1, a1);

        buffer.method_22918(positionMatrix, maxX, minY, maxZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, minX, minY, maxZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, minX, maxY, maxZ).method_22915(r1, g1, b1, a1);
        buffer.method_22918(positionMatrix, maxX, maxY, maxZ).method_22915(r1, g1, b1, a1);

        buffer.method_22918(positionMatrix, minX, minY, maxZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, minX, minY, minZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, minX, maxY, minZ).method_22915(r1, g1, b1, a1);
        buffer.method_22918(positionMatrix, minX, maxY, maxZ).method_22915(r1, g1, b1, a1);

        buffer.method_22918(positionMatrix, maxX, minY, minZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, maxX, minY, maxZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, maxX, maxY, maxZ).method_22915(r1, g1, b1, a1);
        buffer.method_22918(positionMatrix, maxX, maxY, minZ).method_22915(r1, g1, b1, a1);

        // Both gradient methods bind class_10142.field_53876 just before drawing, after the buffer
        // has been filled.
        RenderSystem.setShader(class_10142.field_53876);
        class_286.method_43433(buffer.method_60800());
    }

    private void renderBoxOutlineGradient(
            Matrix4f positionMatrix,
            class_238 box,
            Color colorStart,
            Color colorEnd,
            float lineWidth
    ) {
        class_243 camera = class_310.method_1551().field_1773.method_19418().method_19326();

        float minX = (float) (box.field_1323 - camera.field_1352);
        float minY = (float) (box.field_1322 - camera.field_1351);
        float minZ = (float) (box.field_1321 - camera.field_1350);
        float maxX = (float) (box.field_1320 - camera.field_1352);
        float maxY = (float) (box.field_1325 - camera.field_1351);
        float maxZ = (float) (box.field_1324 - camera.field_1350);

        // GL line width is global state that stays set after this call. It is set from the slider
        // on every outline draw.
        GL11.glLineWidth(lineWidth);

        // field_29344 takes vertices in independent pairs, so these 24 vertices make the 12 box
        // edges.
        class_287 buffer = class_289.method_1348().method_60827(
                class_293.class_5596.field_29344,
                class_290.field_1576
        );

        float r1 = colorStart.getRed() / 255f;
        float g1 = colorStart.getGreen() / 255f;
        float b1 = colorStart.getBlue() / 255f;
        float a1 = colorStart.getAlpha() / 255f;

        float r2 = colorEnd.getRed() / 255f;
        float g2 = colorEnd.getGreen() / 255f;
        float b2 = colorEnd.getBlue() / 255f;
        float a2 = colorEnd.getAlpha() / 255f;

        // The bottom ring of four edges comes first, then the top ring, then the four vertical
        // edges. Ring edges alternate colors from corner to corner. Each vertical edge fades from
        // colorEnd at the bottom to colorStart at the top.
        buffer.method_22918(positionMatrix, minX, minY, minZ).method_22915(r1, g1, b1, a1);
        buffer.method_22918(positionMatrix, minX, minY, maxZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, minX, minY, maxZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, maxX, minY, maxZ).method_22915(r1, g1, b1, a1);

        buffer.method_22918(positionMatrix, maxX, minY, maxZ).method_22915(r1, g1, b1, a1);
        buffer.method_22918(positionMatrix, maxX, minY, minZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, maxX, minY, minZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, minX, minY, minZ).method_22915(r1, g1, b1, a1);

        buffer.method_22918(positionMatrix, minX, maxY, minZ).method_22915(r1, g1, b1, a1);
        buffer.method_22918(positionMatrix, minX, maxY, maxZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, minX, maxY, maxZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, maxX, maxY, maxZ).method_22915(r1, g1, b1, a1);

        buffer.method_22918(positionMatrix, maxX, maxY, maxZ).method_22915(r1, g1, b1, a1);
        buffer.method_22918(positionMatrix, maxX, maxY, minZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, maxX, maxY, minZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, minX, maxY, minZ).method_22915(r1, g1, b1, a1);

        buffer.method_22918(positionMatrix, minX, minY, minZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, minX, maxY, minZ).method_22915(r1, g1, b1, a1);

        buffer.method_22918(positionMatrix, minX, minY, maxZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, minX, maxY, maxZ).method_22915(r1, g1, b1, a1);

        buffer.method_22918(positionMatrix, maxX, minY, maxZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, maxX, maxY, maxZ).method_22915(r1, g1, b1, a1);

        buffer.method_22918(positionMatrix, maxX, minY, minZ).method_22915(r2, g2, b2, a2);
        buffer.method_22918(positionMatrix, maxX, maxY, minZ).method_22915(r1, g1, b1, a1);

        RenderSystem.setShader(class_10142.field_53876);
        class_286.method_43433(buffer.method_60800());
    }

    /**
     * Moves c toward 1 by mixWithWhite, clamped to 0–1, then clamps the result to 0–1. For
     * example, c 0.5 with 0.12 gives 0.56, and c 1 stays 1.
     */
    private static float brighten01(float c, float mixWithWhite) {
        return class_3532.method_15363(
                c + (1.0f - c) * class_3532.method_15363(mixWithWhite, 0.0f, 1.0f),
                0.0f,
                1.0f
        );
    }

    /**
     * Copies RGB into a new Color with the alpha clamped to 0–255. The clamp keeps the Color
     * constructor from rejecting an out-of-range alpha.
     */
    private static Color withAlpha(Color color, int alpha) {
        return new Color(
                color.getRed(),
                color.getGreen(),
                color.getBlue(),
                class_3532.method_15340(alpha, 0, 255)
        );
    }

    /**
     * Returns the shared instance through the inherited instance lookup, keyed by this class.
     */
    public static BlockOverlay getInstance() {
        return instance(BlockOverlay.class);
    }
}
