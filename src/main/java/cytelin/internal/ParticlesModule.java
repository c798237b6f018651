/*
 * Spawns textured camera-facing particle bursts when a living entity is attacked, when the player
 * leaves the ground with upward speed, or when a projectile hits. Each burst goes through spawnAt,
 * which appends to one shared list. onTick drops expired particles, steps the survivors with
 * gravity, drag and per-axis block bounce, and trims the list to 220. onRender3D draws the whole
 * list into a single buffer with one texture. The life setting drives both expiry in onTick and
 * the fade in Particle.render.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10142;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_9801;

import org.joml.Quaternionf;

public class ParticlesModule extends ModuleBase {

    private static String HEARTS;
    private static String SPARKLES;
    private static String STARS;
    private static String SNOWFLAKES;
    private static String DOLLARS;
    private static String GLOWS;
    private static String TRIGGER_HITS;
    private static String TRIGGER_JUMPS;
    private static String TRIGGER_ARROWS;

    /**
     * These labels are matched by exact string in onAttack, onTick and onProjectileHit, so
     * renaming one here needs the same change there.
     */
    private final MultiSelectSetting triggerMode = MultiSelectSetting.create("Тип", java.util.List.of(
            "Удары",
            "Прыжки",
            "Стрелы"
    )).setSelected("Удары");
    /**
     * texture() compares against these labels. Any unmatched label falls back to the heart image.
     */
    private final ModeSetting particleMode = new ModeSetting(
            "Партиклы",
            "Сердечки",
            "Искры",
            "Звезды",
            "Снежинки",
            "Доллары",
            "Свечение"
    );
    private final ColorSetting color = new ColorSetting("Color");
    /**
     * Rounded to an int in spawnAt, so the default 18 spawns 18 particles per trigger.
     */
    private final SliderSetting amount = new SliderSetting("Количество")
            .range(4, 35)
            .setValue(18f);
    private final SliderSetting size = new SliderSetting("Размер")
            .range(0.05f, 0.35f)
            .setValue(0.16f);
    /**
     * Milliseconds. It is read on every tick and every frame, so changing it affects particles
     * that already exist.
     */
    private final SliderSetting life = new SliderSetting("Жизнь")
            .range(300, 3000)
            .setValue(1250f);

    /**
     * Oldest particles sit at the front because spawnAt appends. The 220 cap in onTick relies on
     * this order to drop the oldest first.
     */
    private final List<Particle> particles = new ArrayList<>();
    /**
     * Edge-detection state for jumps. A burst fires only on the tick where the ground flag goes
     * from true to false.
     */
    private boolean wasOnGround;
    private double lastGroundY;

    public ParticlesModule() {
        super.setName("Particles");
        super.setDescription("Hit particles with physics");
        super.setup(triggerMode, particleMode, color, amount, size, life);
    }

    @Subscribe
    public void onAttack(EntityEventA event) {
        if (!triggerMode.isEnable("Удары")) {
            return;
        }
        // The pattern binding accepts only class_1309 targets and excludes field_1724 itself.
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null
                || !(event.getEntity() instanceof class_1309 entity) || entity == class_310.method_1551().field_1724) {
            return;
        }
        // Spawns above method_19538 by 0.55 times method_17682(). For a value of 1.8 that is 0.99
        // higher.
        spawnAt(entity.method_19538().method_1031(0.0, entity.method_17682() * 0.55, 0.0));
    }

    @Subscribe
    public void onTick(TickEvent event) {
        // With no field_1724 or field_1687 the list is emptied, so stale particles are not shown
        // later.
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) {
            particles.clear();
            wasOnGround = false;
            return;
        }

        long lifeMs = (long) life.getValue();
        // Expired particles are removed before ticking, so none of them is moved or
        // collision-tested.
        particles.removeIf(particle -> particle.dead(lifeMs));
        for (Particle particle : particles) {
            particle.tick();
        }
        // Trims from index 0, the oldest. Seven bursts of 35 make 245, so 25 are dropped.
        while (particles.size() > 220) {
            particles.remove(0);
        }

        if (triggerMode.isEnable("Прыжки")) {
            boolean onGround = class_310.method_1551().field_1724.method_24828();
            if (onGround) {
                lastGroundY = class_310.method_1551().field_1724.method_23318();
            }
            // Needs a grounded previous tick, an airborne current tick and a vertical velocity
            // above 0.045. Walking off a ledge with no upward speed does not fire.
            if (wasOnGround && !onGround && class_310.method_1551().field_1724.method_18798().field_1351 > 0.045) {
                // Uses the last grounded Y plus 0.10, so the burst appears at the take-off height
                // rather than the current airborne height.
                spawnAt(new class_243(class_310.method_1551().field_1724.method_23317(), lastGroundY + 0.10,
                        class_310.method_1551().field_1724.method_23321()));
            }
            wasOnGround = onGround;
        }
    }

    @Subscribe
    public void onRender3D(RenderWorldEvent event) {
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null || particles.isEmpty()) {
            return;
        }

        class_4184 camera = class_310.method_1551().field_1773.method_19418();
        // A null colour falls back to white, so withAlpha never receives null.
        Color base = color.getColor() == null ? Color.WHITE : color.getColor();
        long lifeMs = (long) life.getValue();

        RenderSystem.enableBlend();
        // Colour uses SRC_ALPHA with ONE, which is additive, so overlapping particles brighten.
        // Alpha uses ONE with ONE_MINUS_SRC_ALPHA.
        RenderSystem.blendFuncSeparate(
                GlStateManager.class_4535.SRC_ALPHA,
                GlStateManager.class_4534.ONE,
                GlStateManager.class_4535.ONE,
                GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA
        );
        RenderSystem.enableDepthTest();
        // Depth is still tested against the world, but not written, so translucent particles do
        // not hide each other.
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        // One texture is bound for the whole batch. Switching mode restyles existing particles on
        // the next frame.
        RenderSystem.setShaderTexture(0, texture());
        RenderSystem.setShader(class_10142.field_53880);

        // A single buffer collects every particle's quad, so all particles are drawn together
        // after the loop.
        class_287 buffer = RenderSystem.renderThreadTesselator().method_60827(
                class_293.class_5596.field_27382,
                class_290.field_1575
        );
        for (Particle particle : particles) {
            particle.render(buffer, event, camera, base, lifeMs);
        }

        class_9801 built = buffer.method_60794();
        // A null built result is not drawn.
        if (built != null) {
            class_286.method_43433(built);
        }

        // Restores the depth mask, culling and blend state changed above, so later rendering is
        // unaffected.
        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    @Override
    public void onDisable() {
        // Clears the list and resets jump state, so re-enabling starts with no old particles and
        // no false take-off.
        particles.clear();
        wasOnGround = false;
        super.onDisable();
    }

    private void spawnAt(class_243 pos) {
        spawnAt(pos, null);
    }

    /**
     * A null arrowDir gives the normal upward burst. A non-null one gives the directional arrow
     * burst.
     */
    private void spawnAt(class_243 pos, class_243 arrowDir) {
        boolean isArrow = arrowDir != null;
        int count = Math.round(amount.getValue());
        for (int index = 0; index < count; index++) {
            particles.add(isArrow ? Particle.createArrow(pos, size.getValue(), arrowDir) : Particle.create(pos, size.getValue()));
        }
    }

    /**
     * A static entry point. It does nothing unless the registered instance exists, is enabled, and
     * has the arrows trigger selected.
     */
    public static void onProjectileHit(class_243 pos, class_243 velocity) {
        ParticlesModule module = instance(ParticlesModule.class);
        if (module == null || !module.isEnable() || !module.triggerMode.isEnable("Стрелы")) {
            return;
        }
        // The velocity is normalised, so impact speed does not scale the spray. Only createArrow's
        // random factor of 0.15 to 0.50 sets its strength.
        class_243 dir = velocity.method_1029();
        module.spawnAt(pos, dir);
    }

    private class_2960 texture() {
        if (particleMode.is("Искры")) {
            return CyteLin.id("images/particles/sparkle.png");
        }
        if (particleMode.is("Звезды")) {
            return CyteLin.id("images/particles/star.png");
        }
        if (particleMode.is("Снежинки")) {
            return CyteLin.id("images/particles/snowflake.png");
        }
        if (particleMode.is("Доллары")) {
            return CyteLin.id("images/particles/dollar.png");
        }
        if (particleMode.is("Свечение")) {
            return CyteLin.id("images/particles/glow.png");
        }
        return CyteLin.id("images/particles/heart.png");
    }

    /**
     * Tests the whole block cell holding the point: blocked when the state is not method_26215 and
     * its method_26220 shape is not method_1110. With no field_1687 nothing collides.
     */
    private static boolean collides(class_243 point) {
        if (class_310.method_1551().field_1687 == null) {
            return false;
        }
        class_2338 blockPos = class_2338.method_49638(point);
        class_2680 state = class_310.method_1551().field_1687.method_8320(blockPos);
        return !state.method_26215() && !state.method_26220(class_310.method_1551().field_1687, blockPos).method_1110();
    }

    private static Color withAlpha(Color color, float alpha) {
        // Clamped to 0 to 255 and truncated. 210 × 0.25 = 52.5 becomes 52.
        int value = (int) MathUtil.clamp(alpha, 0.0F, 255.0F);
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), value);
    }

    private static class Particle {

        private class_243 pos;
        /**
         * The position before the latest tick, which render interpolates from using partial ticks.
         */
        private class_243 prev;
        private class_243 velocity;
        private final long startedAt;
        private final float size;
        /**
         * Rotation rate. The Z angle in render is elapsed milliseconds × spin × 0.01.
         */
        private final float spin;

        private Particle(class_243 pos, class_243 velocity, float size, float spin) {
            this.pos = pos;
            this.prev = pos;
            this.velocity = velocity;
            this.size = size;
            this.spin = spin;
            this.startedAt = System.currentTimeMillis();
        }

        /**
         * Scatters the start by up to 0.18 sideways and gives each particle a mostly upward speed
         * of 0.045 to 0.16. Size varies from 0.72 to 1.35 of the base size.
         */
        private static Particle create(class_243 center, float baseSize) {
            class_243 offset = new class_243(
                    MathUtil.random(-0.18, 0.18),
                    MathUtil.random(-0.05, 0.18),
                    MathUtil.random(-0.18, 0.18)
            );
            class_243 speed = new class_243(
                    MathUtil.random(-0.09, 0.09),
                    MathUtil.random(0.045, 0.16),
                    MathUtil.random(-0.09, 0.09)
            );
            return new Particle(center.method_1019(offset), speed, MathUtil.random(baseSize * 0.72f, baseSize * 1.35f), MathUtil.random(-0.16f, 0.16f));
        }

        private static Particle createArrow(class_243 center, float baseSize, class_243 direction) {
            class_243 offset = new class_243(
                    MathUtil.random(-0.08, 0.08),
                    MathUtil.random(-0.08, 0.08),
                    MathUtil.random(-0.08, 0.08)
            );
            // Scales the unit direction by 0.15 to 0.50 and adds small jitter with a slight upward
            // bias, so the spray follows the projectile's heading.
            class_243 speed = direction.method_1021(MathUtil.random(0.15, 0.50)).method_1019(new class_243(
                    MathUtil.random(-0.08, 0.08),
                    MathUtil.random(0.02, 0.10),
                    MathUtil.random(-0.08, 0.08)
            ));
            return new Particle(center.method_1019(offset), speed, MathUtil.random(baseSize * 0.72f, baseSize * 1.35f), MathUtil.random(-0.16f, 0.16f));
        }

        private void tick() {
            prev = pos;
            // Gravity is applied before drag. A vertical speed of 0.1 becomes (0.1 − 0.014) ×
            // 0.965 ≈ 0.083.
            velocity = velocity.method_1031(0.0, -0.014, 0.0).method_18805(0.982, 0.965, 0.982);
            // Moving one axis at a time lets a blocked axis bounce while the others still advance,
            // for example sliding along a floor.
            moveAxis(velocity.field_1352, Axis.X);
            moveAxis(velocity.field_1351, Axis.Y);
            moveAxis(velocity.field_1350, Axis.Z);
        }

        private void moveAxis(double amount, Axis axis) {
            if (amount == 0.0) {
                return;
            }
            class_243 next = switch (axis) {
                case X -> pos.method_1031(amount, 0.0, 0.0);
                case Y -> pos.method_1031(0.0, amount, 0.0);
                case Z -> pos.method_1031(0.0, 0.0, amount);
            };
            if (collides(next)) {
                // bounce off the block: invert the blocked axis, damp the others
                double bounce = axis == Axis.Y ? -0.48 : -0.38;
                velocity = switch (axis) {
                    case X -> new class_243(velocity.field_1352 * bounce, velocity.field_1351 * 0.82, velocity.field_1350);
                    case Y -> new class_243(velocity.field_1352 * 0.74, velocity.field_1351 * bounce, velocity.field_1350 * 0.74);
                    case Z -> new class_243(velocity.field_1352, velocity.field_1351 * 0.82, velocity.field_1350 * bounce);
                };
                return;
            }
            pos = next;
        }

        private void render(class_287 buffer, RenderWorldEvent event, class_4184 camera, Color base, long lifeMs) {
            long now = System.currentTimeMillis();
            // Math.max guards against a zero life. Progress is clamped to 1, so fade never goes
            // negative.
            float progress = Math.min(1.0f, (now - startedAt) / (float) Math.max(1L, lifeMs));
            // Quadratic fade. At half life it is 0.25, giving alpha 52, and it reaches 0 at the
            // end of life.
            float fade = (1.0f - progress) * (1.0f - progress);
            if (fade <= 0.01f) {
                return;
            }

            class_243 interpolated = VectorUtil.getInterpolatedPos(prev, pos, event.getPartialTicks());
            // Size grows from 0.85 to 1.10 times the particle's size over its life.
            float currentSize = size * (0.85f + progress * 0.25f);
            Color color = withAlpha(base, 210.0f * fade);

            event.getStack().method_22903();
            event.getStack().method_22904(interpolated.field_1352, interpolated.field_1351, interpolated.field_1350);
            // Turns the quad to face the camera first, then spins it around its own Z axis.
            event.getStack().method_22907(camera.method_23767());
            event.getStack().method_22907(new Quaternionf().rotationZ((now - startedAt) * spin * 0.01f));
            // A square centred on the particle, with side length twice currentSize.
            RenderHelper.drawImage(event.getStack(), buffer, -currentSize, -currentSize, 0.0, currentSize * 2.0f, currentSize * 2.0f, color);
            event.getStack().method_22909();
        }

        private boolean dead(long lifeMs) {
            return System.currentTimeMillis() - startedAt > lifeMs;
        }

        private enum Axis {
            X,
            Y,
            Z
        }
    }
}
