/*
 * Spawns and animates a burst of colored cubes around a living entity that uses a totem, but only
 * in the "Кубики" mode. Bursts come from a received entity-status packet with status 35, or from
 * the static onTotemPop hook, which looks up the registered instance and checks that it is
 * enabled. Each tick removes particles older than two seconds, moves the rest with gravity, drag
 * and per-axis block collision, and then trims the list to 480. The render pass batches every
 * particle into one buffer and resets the render state it changed afterwards.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_10142;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2663;
import net.minecraft.class_2680;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_7833;
import net.minecraft.class_9801;

import org.joml.Matrix4f;

public class TotemParticles extends ModuleBase {
    private final ModeSetting mode = new ModeSetting("Режим", "Кубики");
    /**
     * Kept in spawn order, so removeFirst in onTick drops the oldest particle.
     */
    private final List<Particle> particles = new ArrayList<>();
    /**
     * Burst colors alternate by index: even indices are green and odd ones yellow.
     */
    private static final Color GREEN = new Color(83, 255, 103);
    private static final Color YELLOW = new Color(255, 225, 66);
    private static long LIFE_MS;
    private static int MAX_PARTICLES;
    private static String CUBES;

    public TotemParticles() {
        setup(this.mode);
    }

    @Subscribe
    public void onPacket(PacketEvent event) {
        if (event.getType() == PacketEvent.PacketType.Receive && class_310.method_1551().field_1687 != null) {
            // Entity status 35: a totem of undying was used
            if (event.getPacket() instanceof class_2663 status && status.method_11470() == 35) {
                // The entity is looked up in the client world. A missing or non-living result
                // spawns nothing.
                if (status.method_11469(class_310.method_1551().field_1687) instanceof class_1309 entity) {
                    this.spawn(entity);
                }
            }
        }
    }

    @Subscribe
    public void onTick(TickEvent event) {
        // With no player or world there is nothing to simulate, so stale particles are discarded.
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) {
            this.particles.clear();
            return;
        }

        // Dead particles are removed before ticking, so a particle past 2000 ms never moves again.
        this.particles.removeIf(Particle::isDead);
        for (Particle particle : this.particles) {
            particle.tick();
        }
        // For example, six bursts of 92 give 552 particles, so the oldest 72 are dropped.
        while (this.particles.size() > 480) {
            this.particles.removeFirst();
        }
    }

    @Subscribe
    public void onRender3D(RenderWorldEvent event) {
        // Particles still tick and age out in other modes; they are only not drawn.
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null
                || this.particles.isEmpty() || !this.mode.is("Кубики")) {
            return;
        }

        // Color uses standard source-alpha blending, so fading cubes show the scene behind them.
        RenderSystem.enableBlend();
        RenderSystem.blendFuncSeparate(
                GlStateManager.class_4535.SRC_ALPHA,
                GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA,
                GlStateManager.class_4535.ONE,
                GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA
        );
        RenderSystem.enableDepthTest();
        // Depth testing stays on so blocks hide the cubes, but depth writes are off so translucent
        // cubes don't hide each other. Culling is off so every face shows.
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShader(class_10142.field_53876);

        // One builder collects every particle's vertices, so the whole set is drawn at once.
        class_287 builder = RenderSystem.renderThreadTesselator().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
        for (Particle particle : this.particles) {
            particle.render(event.getStack(), builder, event.getPartialTicks());
        }
        class_9801 mesh = builder.method_60794();
        // Drawing happens only for a non-null mesh. Every particle skips itself in render once its
        // progress reaches 1.
        if (mesh != null) {
            class_286.method_43433(mesh);
        }

        // Resets the state changed above so later rendering is unaffected.
        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    @Override
    public void onDisable() {
        // Clears particles so a re-enabled module starts empty.
        this.particles.clear();
        super.onDisable();
    }

    private void spawn(class_1309 entity) {
        // The mode is checked here too, so bursts from the static hook also respect it.
        if (!this.mode.is("Кубики")) {
            return;
        }

        // The origin is raised on Y by 0.48 times the entity's method_17682 value.
        class_243 center = entity.method_19538().method_1031(0.0, entity.method_17682() * 0.48, 0.0);
        ThreadLocalRandom random = ThreadLocalRandom.current();
        int amount = 92;

        for (int i = 0; i < amount; i++) {
            double angle = random.nextDouble(0.0, Math.PI * 2.0);
            // climb is an elevation angle in radians, about 9 to 60 degrees. power is split into
            // cos(climb) sideways and sin(climb) upward, plus an extra lift of 0.035 to 0.12. For
            // example, climb 0.5 and power 0.2 give a horizontal speed of 0.176 and an upward
            // speed of 0.096 plus the lift.
            double climb = random.nextDouble(0.16, 1.05);
            double power = random.nextDouble(0.075, 0.22);
            double horizontal = Math.cos(climb) * power;
            class_243 velocity = new class_243(
                    Math.cos(angle) * horizontal,
                    Math.sin(climb) * power + random.nextDouble(0.035, 0.12),
                    Math.sin(angle) * horizontal
            );
            // Jitter spreads the start points and is biased upward from -0.05 to 0.22.
            class_243 offset = new class_243(
                    random.nextDouble(-0.18, 0.18),
                    random.nextDouble(-0.05, 0.22),
                    random.nextDouble(-0.18, 0.18)
            );
            Color color = i % 2 == 0 ? GREEN : YELLOW;
            // Size is a half-edge, so the cube spans plus or minus size. The three spin values are
            // degrees added per tick.
            this.particles.add(new Particle(
                    center.method_1019(offset),
                    velocity,
                    random.nextFloat(0.028F, 0.045F),
                    color,
                    random.nextFloat(-6.0F, 6.0F),
                    random.nextFloat(-7.5F, 7.5F),
                    random.nextFloat(-5.5F, 5.5F)
            ));
        }
    }

    public static void onTotemPop(class_1297 entity) {
        // A null lookup or a disabled module means no burst.
        TotemParticles feature = instance(TotemParticles.class);
        if (feature == null || !feature.isEnable()) {
            return;
        }

        // Non-living entities are ignored because spawn needs a living one.
        if (entity instanceof class_1309 livingEntity) {
            feature.spawn(livingEntity);
        }
    }

    private static final class Particle {
        private class_243 pos;
        /**
         * Position before the last tick, blended with pos in render for smooth motion between
         * ticks.
         */
        private class_243 prev;
        private class_243 velocity;
        /**
         * Wall-clock spawn time: lifetime and fade are measured in milliseconds, not ticks.
         */
        private final long startedAt;
        private final float size;
        private final Color color;
        private float rotX;
        private float rotY;
        private float rotZ;
        private float spinX;
        private float spinY;
        private float spinZ;

        private Particle(class_243 pos, class_243 velocity, float size, Color color, float spinX, float spinY, float spinZ) {
            this.pos = pos;
            this.prev = pos;
            this.velocity = velocity;
            this.size = size;
            this.color = color;
            this.spinX = spinX;
            this.spinY = spinY;
            this.spinZ = spinZ;
            // Each cube starts at a random orientation in degrees.
            this.rotX = ThreadLocalRandom.current().nextFloat(0.0F, 360.0F);
            this.rotY = ThreadLocalRandom.current().nextFloat(0.0F, 360.0F);
            this.rotZ = ThreadLocalRandom.current().nextFloat(0.0F, 360.0F);
            this.startedAt = System.currentTimeMillis();
        }

        private void tick() {
            this.prev = this.pos;
            // Gravity is applied before drag. Drag keeps 98.2% of horizontal and 97.2% of vertical
            // speed, so vy 0.1 becomes (0.1 - 0.0065) * 0.972 ≈ 0.0909.
            this.velocity = this.velocity.method_1031(0.0, -0.0065, 0.0).method_18805(0.982, 0.972, 0.982);
            // Axes are moved one at a time, so a blocked axis doesn't stop the others. A later
            // axis reads velocity after earlier bounces, so an X hit also damps this tick's Y and
            // Z steps.
            this.moveAxis(this.velocity.field_1352, Axis.X);
            this.moveAxis(this.velocity.field_1351, Axis.Y);
            this.moveAxis(this.velocity.field_1350, Axis.Z);
            this.rotX += this.spinX;
            this.rotY += this.spinY;
            this.rotZ += this.spinZ;
        }

        // Moves along one axis; on hitting a block the velocity bounces and the spin slows down
        private void moveAxis(double delta, Axis axis) {
            // A zero step needs no collision test.
            if (delta == 0.0) {
                return;
            }

            class_243 nextPos = switch (axis) {
                case X -> this.pos.method_1031(delta, 0.0, 0.0);
                case Y -> this.pos.method_1031(0.0, delta, 0.0);
                case Z -> this.pos.method_1031(0.0, 0.0, delta);
            };

            // On a hit the position stays put. The hit axis reverses, keeping 34% of its speed for
            // X or Z and 42% for Y, so vx 0.1 into a wall becomes -0.034. Spin then keeps 72%.
            if (collides(nextPos)) {
                this.velocity = switch (axis) {
                    case X -> new class_243(-this.velocity.field_1352 * 0.34, this.velocity.field_1351 * 0.76, this.velocity.field_1350 * 0.86);
                    case Y -> new class_243(this.velocity.field_1352 * 0.74, -this.velocity.field_1351 * 0.42, this.velocity.field_1350 * 0.74);
                    case Z -> new class_243(this.velocity.field_1352 * 0.86, this.velocity.field_1351 * 0.76, -this.velocity.field_1350 * 0.34);
                };
                this.spinX *= 0.72F;
                this.spinY *= 0.72F;
                this.spinZ *= 0.72F;
                return;
            }

            this.pos = nextPos;
        }

        private void render(class_4587 stack, class_287 buffer, float partialTicks) {
            long age = System.currentTimeMillis() - this.startedAt;
            // Progress is age/2000 limited to [0, 1]. A finished particle draws nothing, even
            // before onTick removes it.
            float progress = class_3532.method_15363(age / 2000.0F, 0.0F, 1.0F);
            if (progress >= 1.0F) {
                return;
            }

            class_243 pos = VectorUtil.getInterpolatedPos(this.prev, this.pos, partialTicks);
            // Opacity stays full for the first 42% of life and then eases out. At progress 0.71,
            // fadeStart is 0.5, smoothStep gives 0.5, alpha is 0.5 and the tint alpha is 118 of
            // 235.
            float fadeStart = class_3532.method_15363((progress - 0.42F) / 0.58F, 0.0F, 1.0F);
            float alpha = 1.0F - smoothStep(fadeStart);
            int tint = withAlpha(this.color, Math.round(235.0F * alpha));

            // Paired with method_22909 below, so each particle's translation and rotations apply
            // only to its own cube.
            stack.method_22903();
            stack.method_22904(pos.field_1352, pos.field_1351, pos.field_1350);
            // The drawn angle adds progress * spin * 12 to the ticked angle, giving extra turning
            // over the cube's life.
            stack.method_22907(class_7833.field_40714.rotationDegrees(this.rotX + progress * this.spinX * 12.0F));
            stack.method_22907(class_7833.field_40716.rotationDegrees(this.rotY + progress * this.spinY * 12.0F));
            stack.method_22907(class_7833.field_40718.rotationDegrees(this.rotZ + progress * this.spinZ * 12.0F));
            drawRoundedCube(stack.method_23760().method_23761(), buffer, this.size, tint);
            stack.method_22909();
        }

        private boolean isDead() {
            // Uses strict >, so a particle exactly 2000 ms old survives one more tick, while
            // render already skips it at progress 1.
            return System.currentTimeMillis() - this.startedAt > 2000L;
        }

        private static int withAlpha(Color color, int alpha) {
            // Packs ARGB into one int, with alpha limited to 0..255. For example, green at alpha
            // 235 gives 0xEB53FF67.
            return (class_3532.method_15340(alpha, 0, 255) << 24)
                    | (color.getRed() << 16)
                    | (color.getGreen() << 8)
                    | color.getBlue();
        }

        private static float smoothStep(float value) {
            // Cubic ease 3v² - 2v³: 0 gives 0, 0.5 gives 0.5 and 1 gives 1, with a flat slope at
            // both ends.
            return value * value * (3.0F - 2.0F * value);
        }

        private static boolean collides(class_243 pos) {
            if (class_310.method_1551().field_1687 == null) {
                return false;
            }

            // Only the block containing the center point is tested, so a cube can sink up to its
            // half-size into a surface. With no world, nothing collides.
            class_2338 blockPos = class_2338.method_49638(pos);
            class_2680 state = class_310.method_1551().field_1687.method_8320(blockPos);
            return !state.method_26215() && !state.method_26220(class_310.method_1551().field_1687, blockPos).method_1110();
        }

        private static void drawRoundedCube(Matrix4f matrix, class_287 buffer, float size, int color) {
            // Six flat quads, one per face of an axis-aligned cube from -size to size in local
            // space.
            float s = size;
            quad(matrix, buffer, -s, -s, -s, s, -s, -s, s, s, -s, -s, s, -s, color);
            quad(matrix, buffer, s, -s, s, -s, -s, s, -s, s, s, s, s, s, color);
            quad(matrix, buffer, -s, s, -s, s, s, -s, s, s, s, -s, s, s, color);
            quad(matrix, buffer, -s, -s, s, s, -s, s, s, -s, -s, -s, -s, -s, color);
            quad(matrix, buffer, -s, -s, s, -s, -s, -s, -s, s, -s, -s, s, s, color);
            quad(matrix, buffer, s, -s, -s, s, -s, s, s, s, s, s, s, -s, color);
        }

        private static void quad(Matrix4f matrix, class_287 buffer, float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, float x4, float y4, float z4, int color) {
            // Adds exactly four vertices, each transformed by matrix and given the same packed
            // color.
            buffer.method_22918(matrix, x1, y1, z1).method_39415(color);
            buffer.method_22918(matrix, x2, y2, z2).method_39415(color);
            buffer.method_22918(matrix, x3, y3, z3).method_39415(color);
            buffer.method_22918(matrix, x4, y4, z4).method_39415(color);
        }

        private enum Axis {
            X,
            Y,
            Z
        }
    }
}
