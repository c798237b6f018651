/*
 * Draws two textured wing quads behind the local player during world rendering, but only while
 * this cosmetic is the first enabled wings cosmetic in the capes manager. onRender3D checks client
 * state, sets up blending and depth, and calls renderWings. renderWings interpolates position, yaw
 * and pitch by partial tick, computes a sway angle and places the pair. renderWingSide then draws
 * each wing as one quad, with the texture mirrored on the left. Depth writes are switched off
 * while drawing, so the wings are depth-tested but leave the depth buffer unchanged.
 */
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

public class WingsSteveCyteLin extends BaseCape {
    /**
     * The wing height is the width times the side's ratio: about 1.088 for the left wing and 1.179
     * for the right.
     */
    private static final float WING_WIDTH = 1.5f;
    private static final float LEFT_WING_RATIO = 0.7256236f;
    private static final float RIGHT_WING_RATIO = 0.78571427f;
    /**
     * Both textures are reassigned in renderWings each frame before renderWingSide reads them.
     */
    private class_2960 leftWingTexture;
    private class_2960 rightWingTexture;

    public WingsSteveCyteLin() {
        super("kralsa/stiv/cytelin", "Steve PN CyteLin", CosmeticType.WINGS);
        this.imgWidth = 100.0f;
        this.imgHeight = 60.0f;
    }

    @Subscribe
    public void onRender3D(RenderWorldEvent event) {
        class_310 client = class_310.method_1551();
        // Skips rendering in first-person view, when the player is dead, and when there is no
        // player or world.
        if (client.field_1724 == null || client.field_1687 == null || client.field_1690.method_31044().method_31034() || !client.field_1724.method_5805()) {
            return;
        }
        BaseCape activeWing = this.getActiveWing();
        // With several wings enabled, only the first one in the list draws; when none are enabled
        // the result is null.
        if (activeWing != this) {
            return;
        }
        class_4587 matrices = event.getStack();
        matrices.method_22903();
        RenderSystem.enableBlend();
        RenderSystem.disableCull();
        RenderSystem.enableDepthTest();
        // Depth writes are off only around the draw and are turned back on afterward.
        RenderSystem.depthMask(false);
        this.renderWings(matrices, client.field_1724, event.getPartialTicks());
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        // The default blend function is restored because renderWingSide sets its own.
        RenderSystem.defaultBlendFunc();
        matrices.method_22909();
    }

    @Override
    public void onDisable() {
        super.onDisable();
    }

    private void renderWings(class_4587 matrices, class_1657 player, float tickDelta) {
        // Position, body yaw and pitch are interpolated between the previous and current tick,
        // which keeps the wings smooth between ticks.
        double px = class_3532.method_16436(tickDelta, player.field_6014, player.method_23317());
        double py = class_3532.method_16436(tickDelta, player.field_6036, player.method_23318());
        double pz = class_3532.method_16436(tickDelta, player.field_5969, player.method_23321());
        float bodyYaw = class_3532.method_17821(tickDelta, player.field_6220, player.field_6283);
        float pitch = class_3532.method_17821(tickDelta, player.field_6004, player.method_36455());
        this.leftWingTexture = CyteLin.id("cosmetics/kralsa/impl/cytelin/left.png");
        this.rightWingTexture = CyteLin.id("cosmetics/kralsa/impl/cytelin/right.png");
        // The wave swings ±4.5 degrees with the player's age in ticks. Adding 8 and up to 0.18
        // from walking gives a spread of about 3.5 to 12.68 degrees.
        float wave = (float) Math.sin((player.field_6012 + tickDelta) * 0.12f) * 4.5f;
        float walkInfluence = class_3532.method_15363(player.field_42108.method_48570(tickDelta), 0.0f, 1.0f);
        float spread = 8.0f + wave + walkInfluence * 0.18f;
        // The flutter is a slower ±6-degree swing, later added to each wing's pitch.
        float flutter = (float) Math.sin((player.field_6012 + tickDelta) * 0.08f) * 6.0f;
        boolean sneaking = player.method_5715();
        float wingsY = sneaking ? 0.65f : 0.8f;
        matrices.method_22903();
        if (player.method_6128() || player.method_5681()) {
            // Gliding or swimming: tilt the wings along with the body pitch
            matrices.method_22904(px, py, pz);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0f - bodyYaw));
            // Extra tilt of -45 degrees minus the pitch, and the wings sit 0.6 lower than when
            // upright.
            matrices.method_22907(class_7833.field_40714.rotationDegrees(-45.0f - pitch));
            matrices.method_46416(0.0f, wingsY - 0.6f, 0.25f);
            matrices.method_22905(1.0f, 1.0f, 1.0f);
            this.renderWingSide(matrices, -1.0f, spread, flutter, sneaking);
            this.renderWingSide(matrices, 1.0f, spread, flutter, sneaking);
        } else {
            matrices.method_22904(px, py, pz);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0f - bodyYaw));
            matrices.method_46416(0.0f, wingsY, 0.25f);
            matrices.method_22905(1.0f, 1.0f, 1.0f);
            // A side of ±0.75 instead of ±1 shrinks the x offset (0.015 instead of 0.02), the
            // spread and roll angles, and the quad width (1.125 instead of 1.5).
            this.renderWingSide(matrices, -0.75f, spread, flutter, sneaking);
            this.renderWingSide(matrices, 0.75f, spread, flutter, sneaking);
        }
        matrices.method_22909();
    }

    private void renderWingSide(class_4587 matrices, float side, float spread, float flutter, boolean sneaking) {
        matrices.method_22903();
        // The sign of side picks the wing. Negative values build toward -x and use the left
        // texture and ratio.
        matrices.method_46416(side * 0.02f, 0.0f, 0.0f);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(side * spread));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(side * -11.0f));
        // The base pitch is -4 degrees, or -8 while sneaking, plus the flutter.
        matrices.method_22907(class_7833.field_40714.rotationDegrees((sneaking ? -8.0f : -4.0f) + flutter));
        RenderSystem.setShaderTexture(0, side < 0.0f ? this.leftWingTexture : this.rightWingTexture);
        RenderSystem.setShader(class_10142.field_53880);
        RenderSystem.blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA);
        Matrix4f matrix = matrices.method_23760().method_23761();
        // One quad is built per wing, with position, texture and color for each vertex.
        class_287 buffer = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1575);
        float heightRatio = side < 0.0f ? LEFT_WING_RATIO : RIGHT_WING_RATIO;
        float width = WING_WIDTH;
        float height = width * heightRatio;
        // Texture is mirrored for the left wing
        float uLeft = side < 0.0f ? 1.0f : 0.0f;
        float uRight = side < 0.0f ? 0.0f : 1.0f;
        // Vertices run inner-bottom, outer-bottom, outer-top, inner-top. v is 1 at the bottom so
        // the texture stands upright.
        buffer.method_22918(matrix, side * 0.0f, 0.0f, 0.0f).method_22913(uLeft, 1.0f).method_22915(1.0f, 1.0f, 1.0f, 1.0f);
        buffer.method_22918(matrix, side * width, 0.0f, 0.0f).method_22913(uRight, 1.0f).method_22915(1.0f, 1.0f, 1.0f, 1.0f);
        buffer.method_22918(matrix, side * width, height, 0.0f).method_22913(uRight, 0.0f).method_22915(1.0f, 1.0f, 1.0f, 1.0f);
        buffer.method_22918(matrix, side * 0.0f, height, 0.0f).method_22913(uLeft, 0.0f).method_22915(1.0f, 1.0f, 1.0f, 1.0f);
        class_286.method_43433(buffer.method_60800());
        matrices.method_22909();
    }

    /**
     * Returns the first enabled wings cosmetic in the capes manager's order, or null.
     */
    private BaseCape getActiveWing() {
        for (BaseCape cape : CyteLin.getInstance().getCapesManager().getCapes()) {
            if (cape.getCosmeticType() != CosmeticType.WINGS || !cape.isEnable()) continue;
            return cape;
        }
        return null;
    }
}
