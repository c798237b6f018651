/*
 * Records a position each tick that the onGround flag turns from true to false while the
 * field_1351 velocity is above 0.045, and draws every live record in the world render pass as a
 * flat textured square that grows and fades. onTick owns the circles list: it adds entries, drops
 * those older than the life slider, and empties the list when field_1724 or field_1687 is null.
 * onRender3D only reads that list. It batches every square into one buffer and restores the render
 * state it changed once the draw is done.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10142;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;

public class JumpCircleModule extends ModuleBase {
    private static final class_2960 JUMP_TEXTURE = CyteLin.id("images/particles/jump.png");

    private final ColorSetting color = new ColorSetting("Color");
    private final SliderSetting size = new SliderSetting("Размер").range(0.5f, 4.0f).setValue(2.1f);
    /**
     * Lifetime in milliseconds: onTick removes circles older than this, and renderCircle uses it
     * as the length of the grow-and-fade animation.
     */
    private final SliderSetting life = new SliderSetting("Жизнь").range(250, 2000).setValue(850.0f);

    private final List<Circle> circles = new ArrayList<>();
    /**
     * Holds the previous tick's ground flag, so a jump is detected as the one tick where contact
     * is lost.
     */
    private boolean wasOnGround;
    /**
     * On the takeoff tick the flag is already false, so this still holds the Y from the last
     * grounded tick, and the circle sits at ground level.
     */
    private double lastGroundY;

    public JumpCircleModule() {
        setName("JumpCircle");
        setDescription("Draws png circle after jump");
        setup(color, size, life);
    }

    @Subscribe
    public void onTick(TickEvent event) {
        // Resetting wasOnGround here stops a stale true value from spawning a circle on the first
        // tick after these fields come back.
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) {
            circles.clear();
            wasOnGround = false;
            return;
        }

        boolean onGround = class_310.method_1551().field_1724.method_24828();

        if (onGround) {
            lastGroundY = class_310.method_1551().field_1724.method_23318();
        }

        // Leaving the ground without upward speed, for example with zero or negative Y velocity,
        // adds nothing. The 0.001 lift on Y keeps the square just above the surface it was
        // recorded on.
        if (wasOnGround && !onGround && class_310.method_1551().field_1724.method_18798().field_1351 > 0.045D) {
            circles.add(new Circle(new class_243(class_310.method_1551().field_1724.method_23317(), lastGroundY + 0.001D, class_310.method_1551().field_1724.method_23321()), System.currentTimeMillis()));
        }

        wasOnGround = onGround;
        // Pruning happens here rather than in rendering, so the render pass never changes the
        // list.
        circles.removeIf(circle -> circle.dead((long) life.getValue()));
    }

    @Subscribe
    public void onRender3D(RenderWorldEvent event) {
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null || circles.isEmpty()) {
            return;
        }

        Color color = this.color.getColor() == null ? Color.WHITE : this.color.getColor();
        Matrix4f matrix4f = event.getStack().method_23760().method_23761();

        RenderSystem.enableBlend();
        // The colour is scaled by source alpha and added to what is already drawn, so overlapping
        // circles brighten instead of covering each other.
        RenderSystem.blendFuncSeparate(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE, GlStateManager.class_4535.ONE, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA);
        RenderSystem.enableDepthTest();
        RenderSystem.depthFunc(GL11.GL_LEQUAL);
        // Depth testing still hides circles behind blocks, but with depth writes off, one
        // translucent square never blocks another.
        RenderSystem.depthMask(false);
        // With culling off, the square stays visible from below as well as from above.
        RenderSystem.disableCull();
        RenderSystem.setShaderTexture(0, JUMP_TEXTURE);
        RenderSystem.setShader(class_10142.field_53880);

        class_287 buffer = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1575);
        long now = System.currentTimeMillis();
        long lifeMs = (long) this.life.getValue();

        for (Circle circle : circles) {
            renderCircle(buffer, matrix4f, circle, color, now, lifeMs);
        }

        // Every circle goes out in this single draw call, so the state set above applies to all of
        // them.
        class_286.method_43433(buffer.method_60800());

        // Puts back the defaults for whatever renders after this pass.
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    @Override
    public void onDisable() {
        circles.clear();
        wasOnGround = false;
        super.onDisable();
    }

    private void renderCircle(class_287 buffer, Matrix4f matrix, Circle circle, Color color, long now, long lifeMs) {
        // The max(1) guard prevents division by zero. For example, 425 ms into an 850 ms life
        // gives progress 0.5, eased 1 − 0.5³ = 0.875, and with size 2.1 a radius of 2.1 × (0.42 +
        // 0.1575) ≈ 1.21.
        float progress = Math.min(1.0f, (float) (now - circle.startedAt) / Math.max(1L, lifeMs));
        float eased = 1.0f - (float) Math.pow(1.0f - progress, 3.0D);
        float radius = size.getValue() * (0.42f + eased * 0.18f);

        // quick fade-in over the first quarter, then quadratic fade-out
        int alpha = Math.max(0, Math.min(255, Math.round(230.0f * (Math.min(1.0f, progress * 4.0f) * ((1.0f - progress) * (1.0f - progress))))));
        // The slider colour's own alpha is dropped and replaced by the computed fade. At progress
        // 0.5, alpha is 230 × 1 × 0.25 ≈ 58.
        int argb = (alpha << 24) | (color.getRGB() & 0x00FFFFFF);

        float x = (float) circle.pos.field_1352;
        float y = (float) circle.pos.field_1351;
        float z = (float) circle.pos.field_1350;

        // The four corners span a 2×radius square on the XZ plane at height y, with texture
        // coordinates 0–1 mapped corner to corner.
        buffer.method_22918(matrix, x - radius, y, z + radius).method_22913(0.0F, 1.0F).method_39415(argb);
        buffer.method_22918(matrix, x + radius, y, z + radius).method_22913(1.0F, 1.0F).method_39415(argb);
        buffer.method_22918(matrix, x + radius, y, z - radius).method_22913(1.0F, 0.0F).method_39415(argb);
        buffer.method_22918(matrix, x - radius, y, z - radius).method_22913(0.0F, 0.0F).method_39415(argb);
    }

    private record Circle(class_243 pos, long startedAt) {
        private boolean dead(long lifeMs) {
            // Compares against the clock at the moment of the call, not the tick time stored by
            // the caller.
            return System.currentTimeMillis() - startedAt > lifeMs;
        }
    }
}
