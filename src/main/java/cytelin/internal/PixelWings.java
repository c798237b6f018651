package cytelin.internal;

import com.google.common.eventbus.Subscribe;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_10142;
import net.minecraft.class_1657;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

/**
 * Pixel Wings cosmetic - renders wings in third-person view
 */
public class PixelWings extends BaseCape {

    // Unused wing dimension fields
    private static float WING_WIDTH;
    private static float LEFT_WING_RATIO;
    private static float RIGHT_WING_RATIO;

    // Wing textures
    private class_2960 leftWingTexture;
    private class_2960 rightWingTexture;

    public PixelWings() {
        super("kralsa/stiv/pixel", "Steve PN Pixel", CosmeticType.WINGS);
        this.imgWidth = 100;
        this.imgHeight = 60;
    }

    @Subscribe
    public void onRender3D(RenderWorldEvent event) {
        // Returning here, before the push below, keeps the matrix stack balanced.
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) return;
        // Wings are drawn only in third person and only while the player is alive.
        if (class_310.method_1551().field_1690.method_31044().method_31034() || !class_310.method_1551().field_1724.method_5805()) {
            return;
        }

        // Only render active wing
        BaseCape activeWing = getActiveWing();
        if (activeWing != this) return;

        class_4587 stack = event.getStack();
        stack.method_22903();

        RenderSystem.enableBlend();
        // The left quad, built with negative x, winds opposite to the right, so culling would drop
        // one of the two seen from the same side.
        RenderSystem.disableCull();
        RenderSystem.enableDepthTest();
        // Depth is tested but not written, so the translucent wings do not hide what is drawn
        // after them.
        RenderSystem.depthMask(false);

        renderWings(stack, class_310.method_1551().field_1724, event.getPartialTicks());

        // These set fixed defaults, not the state found on entry; defaultBlendFunc undoes the
        // per-wing blend function.
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        RenderSystem.defaultBlendFunc();

        stack.method_22909();
    }

    @Override
    public void onDisable() {
        super.onDisable();
    }

    /**
     * Main rendering method for Pixel Wings
     */
    private void renderWings(class_4587 matrixStack, class_1657 player, float partialTicks) {
        // Interpolate positions
        double renderPosX = class_3532.method_16436(partialTicks, player.field_6014, player.method_23317());
        double renderPosY = class_3532.method_16436(partialTicks, player.field_6036, player.method_23318());
        double renderPosZ = class_3532.method_16436(partialTicks, player.field_5969, player.method_23321());

        // Interpolate rotations
        float bodyYaw = class_3532.method_17821(partialTicks, player.field_6220, player.field_6283);
        float pitch = class_3532.method_17821(partialTicks, player.field_6004, player.method_36455());

        // Load textures
        leftWingTexture = CyteLin.id("cosmetics/kralsa/impl/pixel/left.png");
        // renderWingSide reads these, so they must be assigned before either wing is drawn.
        rightWingTexture = CyteLin.id("cosmetics/kralsa/impl/pixel/right.png");

        // Wing animation
        float swingAngle = (float) Math.sin((player.field_6012 + partialTicks) * 0.12f) * 4.5f;
        float moveFactor = class_3532.method_15363(player.field_42108.method_48570(partialTicks), 0.0f, 1.0f);
        // Movement adds at most 0.18; with the swing at ±4.5 this runs from 3.5 to 12.68 degrees.
        float wingAngle = 8f + swingAngle + moveFactor * 0.18f;
        // ±6 degrees, repeating about every 78.5 ticks (2π / 0.08); the swing above repeats about
        // every 52.4.
        float flutter = (float) Math.sin((player.field_6012 + partialTicks) * 0.08f) * 6f;

        // Lower the wings while sneaking
        boolean sneaking = player.method_5715();
        float wingYOffset = 0.8f;
        // The flat branch subtracts a further 0.6, giving 0.2, or 0.05 when sneaking.
        if (sneaking) wingYOffset = 0.65f;

        matrixStack.method_22903();

        if (!player.method_6128() && !player.method_5681()) {
            // Standing or walking - player is upright
            // Translate to player center
            matrixStack.method_22904(renderPosX, renderPosY, renderPosZ);

            // Rotate to match player's facing direction
            float yawRotation = 180f - bodyYaw;
            // The translate comes first, so this turns about the player; a bodyYaw of 90 gives 90
            // degrees.
            matrixStack.method_22907(net.minecraft.class_7833.field_40716.rotationDegrees(yawRotation));

            // Position wings at player's back
            matrixStack.method_46416(0.0f, wingYOffset, 0.25f);
            matrixStack.method_22905(1.0f, 1.0f, 1.0f);

            // Render left wing
            renderWingSide(matrixStack, -0.75f, wingAngle, flutter, sneaking);
            // Render right wing
            renderWingSide(matrixStack, 0.75f, wingAngle, flutter, sneaking);
        } else {
            // Gliding or swimming - player is horizontal
            // Translate to player center
            matrixStack.method_22904(renderPosX, renderPosY, renderPosZ);

            // Rotate to match player's facing direction
            float yawRotation = 180f - bodyYaw;
            // Yaw is applied before the tilt, so the tilt is about the player's sideways axis;
            // pitch 30 gives -75 degrees.
            matrixStack.method_22907(net.minecraft.class_7833.field_40716.rotationDegrees(yawRotation));

            // Tilt forward following the body pitch
            matrixStack.method_22907(net.minecraft.class_7833.field_40714.rotationDegrees(-45f - pitch));

            // Position wings at player's back
            matrixStack.method_46416(0.0f, wingYOffset - 0.6f, 0.25f);
            matrixStack.method_22905(1.0f, 1.0f, 1.0f);

            // Render left wing
            renderWingSide(matrixStack, -1.0f, wingAngle, flutter, sneaking);
            // Render right wing
            renderWingSide(matrixStack, 1.0f, wingAngle, flutter, sneaking);
        }

        matrixStack.method_22909();
    }

    /**
     * Render a single wing side
     * @param matrixStack The matrix stack
     * @param side negative for left wing, positive for right wing
     * @param wingAngle The angle to flap the wing
     * @param flutter The flutter animation angle
     * @param sneaking Is the player sneaking
     */
    private void renderWingSide(class_4587 matrixStack, float side, float wingAngle, float flutter, boolean sneaking) {
        // side scales the width (1.125 upright, 1.5 flat), the 0.02 offset and the flap and sweep
        // angles; flutter turns about the already flapped and swept axes.
        matrixStack.method_22903();

        // Move wing to side
        matrixStack.method_46416(side * 0.02f, 0.0f, 0.0f);

        // Flap the wing
        matrixStack.method_22907(net.minecraft.class_7833.field_40716.rotationDegrees(side * wingAngle));

        // Slight sweep back
        matrixStack.method_22907(net.minecraft.class_7833.field_40718.rotationDegrees(side * -11f));

        // Flutter animation
        matrixStack.method_22907(net.minecraft.class_7833.field_40714.rotationDegrees((sneaking ? -8f : -4f) + flutter));

        // Bind texture
        class_2960 texture = side < 0 ? leftWingTexture : rightWingTexture;
        // A side of 0 would take the right texture and give a zero-width quad.
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.setShader(class_10142.field_53880);

        // Set blend function for wing texture
        RenderSystem.blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA);

        // Get transform matrix
        Matrix4f matrix = matrixStack.method_23760().method_23761();

        // Get tessellator
        class_289 tessellator = class_289.method_1348();
        // Each vertex must give position, texture, then colour, four vertices per quad.
        class_287 bufferBuilder = tessellator.method_60827(
                class_293.class_5596.field_27382,
                class_290.field_1575
        );

        // Calculate wing proportions
        float ratio = side < 0.0f ? 0.7256236f : 0.78571427f;
        // Left is 1.5 × 0.7256236 ≈ 1.088 and right ≈ 1.179; side does not scale the height.
        float height = 1.5f * ratio;
        float u0 = side < 0 ? 1.0f : 0.0f;
        // u grows with x on both sides, so neither image is flipped; the left image's u=0 edge
        // lands at the tip.
        float u1 = side < 0 ? 0.0f : 1.0f;

        // Build wing quad
        // Bottom left
        bufferBuilder.method_22918(matrix, side * 0.0f, 0.0f, 0.0f)
                .method_22913(u0, 1.0f)
                .method_22915(1.0f, 1.0f, 1.0f, 1.0f);

        // Bottom right
        bufferBuilder.method_22918(matrix, side * 1.5f, 0.0f, 0.0f)
                .method_22913(u1, 1.0f)
                .method_22915(1.0f, 1.0f, 1.0f, 1.0f);

        // Top right
        bufferBuilder.method_22918(matrix, side * 1.5f, height, 0.0f)
                .method_22913(u1, 0.0f)
                .method_22915(1.0f, 1.0f, 1.0f, 1.0f);

        // Top left
        bufferBuilder.method_22918(matrix, side * 0.0f, height, 0.0f)
                .method_22913(u0, 0.0f)
                .method_22915(1.0f, 1.0f, 1.0f, 1.0f);

        // Draw
        class_286.method_43433(bufferBuilder.method_60800());

        matrixStack.method_22909();
    }

    /**
     * Returns the first enabled WINGS entry in list order, or null.
     */
    private BaseCape getActiveWing() {
        for (BaseCape wing : CyteLin.getInstance().getCapesManager().getCapes()) {
            if (wing.getCosmeticType() == CosmeticType.WINGS && wing.isEnable()) {
                return wing;
            }
        }
        return null;
    }
}
