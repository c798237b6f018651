/*
 * Runs on the tick and world-render events. tick moves comets and sparks and drives the lighting
 * mode, and render only draws whatever particles are still alive. Comets and sparks live in two
 * lists that tick changes and render reads, and each comet drops four sparks per tick. The sky,
 * fog and star queries and the packed colour getters are public, and each depends on isEnable as
 * well as its setting. The raised gamma and the applied effect are remembered in fields, so
 * leaving the mode or disabling the module undoes them.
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
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_9801;

import org.joml.Quaternionf;

/**
 * Draws comets and their sparks with one additive textured batch, recolours sky and fog, and keeps
 * a timed effect on the player while the "Зелье" lighting mode is on, or the game's gamma raised
 * while "Гамма" is.
 */
public class SkyFogModule extends ModuleBase {
    /**
     * The single texture behind every comet and spark quad, bound once per frame in render.
     */
    private static final class_2960 COMET_TEXTURE = CyteLin.id("images/target/bloom.png");

    public BooleanSetting change_sky = new BooleanSetting("Менять небо").setValue(true);
    public ColorSetting sky_color = new ColorSetting("Цвет неба").visible(change_sky::isValue);
    public BooleanSetting sky_shader = new BooleanSetting("Шейдер").setValue(true).visible(change_sky::isValue);
    public ModeSetting sky_shader_mode = new ModeSetting("Режим шейдера", "1", "2", "3").visible(change_sky::isValue).visible(sky_shader::isValue);

    public BooleanSetting change_fog = new BooleanSetting("Менять туман").setValue(true);
    public ColorSetting fog_color = new ColorSetting("Цвет тумана").visible(change_fog::isValue);
    public SliderSetting fog_distance = new SliderSetting("Дистанция тумана").range(30, 120).setValue(65f).visible(change_fog::isValue);

    public BooleanSetting change_stars = new BooleanSetting("Менять звезды").setValue(true);
    public ColorSetting stars_color = new ColorSetting("Цвет звезд").visible(change_stars::isValue);
    public BooleanSetting comets = new BooleanSetting("Кометы").setValue(false);
    public ColorSetting comets_color = new ColorSetting("Цвет комет").visible(comets::isValue);

    public BooleanSetting bright = new BooleanSetting("Освещение").setValue(true);
    public ModeSetting bright_modes = new ModeSetting("Режим", "Зелье", "Гамма").visible(bright::isValue);
    /**
     * Capped at four comets in spawnComet; the newest are kept.
     */
    private final List<Comet> activeComets = new ArrayList<>();
    /**
     * Capped at 520 sparks in tickComets, dropping the oldest first.
     */
    private final List<Spark> cometSparks = new ArrayList<>();
    /**
     * Counts ticks between effect checks in the "Зелье" mode. A check runs when it reaches 40, and
     * onEnable primes it to 39 so the first tick after enabling checks at once.
     */
    private int nightVisionCheckTicks;
    /**
     * True only after this module has applied the effect, so the effect is removed only in that
     * case.
     */
    private boolean nightVisionApplied;
    /**
     * The game's gamma from before the "Гамма" mode raised it, null while it is not raised.
     */
    private Double gammaBefore;
    /**
     * Ticks left until the next comet; after each spawn it is set to 45 to 94.
     */
    private int cometSpawnTicks;

    public SkyFogModule() {
        setup(change_sky, sky_color, sky_shader, sky_shader_mode, change_fog, fog_distance, fog_color, change_stars, stars_color, comets, comets_color, bright, bright_modes);
    }

    @Subscribe
    public void tick(TickEvent tickEvent) {
        // Dropping particles while there is no player or world keeps stale positions from being
        // drawn when a world loads again.
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) {
            activeComets.clear();
            cometSparks.clear();
            return;
        }

        // Particles advance even with comets switched off, so the ones alive finish their life and
        // fade rather than vanishing.
        tickComets();

        // Raised once to the brightest the game's slider allows; leaving the mode gives the old
        // value back.
        if (bright.isValue() && bright_modes.is("Гамма")) {
            // The null check makes sure the saved value is the user's own and not the 1.0 set on
            // an earlier tick.
            if (gammaBefore == null) {
                gammaBefore = class_310.method_1551().field_1690.method_42473().method_41753();
                class_310.method_1551().field_1690.method_42473().method_41748(1.0);
            }
        } else {
            restoreGamma();
        }

        if (bright.isValue() && bright_modes.is("Зелье")) {
            // Ticks 1 to 39 return early, and tick 40 resets the counter and checks.
            if (++nightVisionCheckTicks < 40) {
                return;
            }
            nightVisionCheckTicks = 0;
            class_1293 effect = class_310.method_1551().field_1724.method_6112(class_1294.field_5925);
            // Reapplies a 600-tick effect with level 1 when the effect is missing, has under 220
            // ticks left, or has another level. With checks 40 ticks apart, it is renewed long
            // before it runs out.
            if (effect == null || effect.method_5584() < 220 || effect.method_5578() != 1) {
                class_310.method_1551().field_1724.method_6092(new class_1293(class_1294.field_5925, 600, 1, false, false, false));
                nightVisionApplied = true;
            }
        } else {
            if (nightVisionApplied) {
                class_310.method_1551().field_1724.method_6016(class_1294.field_5925);
                nightVisionApplied = false;
            }
            // Resetting the counter means re-entering the mode waits a full 40 ticks before the
            // first check.
            nightVisionCheckTicks = 0;
        }
    }

    @Subscribe
    public void render(RenderWorldEvent event) {
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) {
            return;
        }
        // With comets off, drawing goes on until the last particles die, so they fade out.
        if (!comets.isValue() && activeComets.isEmpty() && cometSparks.isEmpty()) {
            return;
        }

        class_4184 camera = class_310.method_1551().field_1773.method_19418();
        // A null colour setting falls back to white.
        Color color = comets_color.getColor() == null ? Color.WHITE : comets_color.getColor();

        RenderSystem.enableBlend();
        // Colour blends additively (source times alpha plus destination), so overlapping glows
        // brighten each other. Alpha uses standard over blending.
        RenderSystem.blendFuncSeparate(
                GlStateManager.class_4535.SRC_ALPHA,
                GlStateManager.class_4534.ONE,
                GlStateManager.class_4535.ONE,
                GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA
        );
        // Depth testing and depth writes are both off for the batch, so the glows neither hide
        // behind terrain nor hide anything drawn later.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShaderTexture(0, COMET_TEXTURE);
        RenderSystem.setShader(class_10142.field_53880);

        // Every comet and spark writes into this one builder, so the whole effect is a single
        // draw.
        class_287 builder = RenderSystem.renderThreadTesselator().method_60827(class_293.class_5596.field_27382, class_290.field_1575);
        // The clock is read once so every particle in a frame fades against the same time.
        long currentTimeMillis = System.currentTimeMillis();
        for (Comet comet : activeComets) {
            comet.render(event.getStack(), builder, camera, event.getPartialTicks(), color, currentTimeMillis);
        }
        for (Spark spark : cometSparks) {
            spark.render(event.getStack(), builder, camera, event.getPartialTicks(), color, currentTimeMillis);
        }

        class_9801 builtBuffer = builder.method_60794();
        // The batch is drawn only when the builder returns a buffer.
        if (builtBuffer != null) {
            class_286.method_43433(builtBuffer);
        }

        // Puts back each render state changed above before other rendering continues.
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.enableCull();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }

    private void tickComets() {
        long now = System.currentTimeMillis();
        // Death is judged by wall-clock time, not ticks. Dead particles are removed before
        // ticking, so only live ones move or shed sparks.
        activeComets.removeIf(comet -> comet.isDead(now));
        cometSparks.removeIf(spark -> spark.isDead(now));

        for (Comet comet : activeComets) {
            // Each comet appends four sparks per tick, so four comets add 16 sparks a tick.
            comet.tick(cometSparks);
        }
        for (Spark spark : cometSparks) {
            spark.tick();
        }
        while (cometSparks.size() > 520) {
            // Sparks are appended in order, so removing from the front drops the oldest.
            cometSparks.removeFirst();
        }

        if (!comets.isValue()) {
            cometSpawnTicks = 0;
            return;
        }

        // Spawns when the countdown reaches zero or no comet is alive. Because disabling comets
        // resets the countdown to 0, the first tick after re-enabling spawns at once.
        if (--cometSpawnTicks <= 0 || activeComets.isEmpty()) {
            spawnComet();
            cometSpawnTicks = ThreadLocalRandom.current().nextInt(45, 95);
        }
    }

    private void spawnComet() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        class_243 center = class_310.method_1551().field_1773.method_19418().method_19326();
        // The start lies 92 to 145 blocks to one side of the camera on x, and the x velocity takes
        // the opposite sign. For side -1, x is about 100 blocks below the camera's x and the comet
        // moves by +0.95 to +1.55 each tick, crossing toward and past it while sinking slowly.
        double side = random.nextBoolean() ? -1.0 : 1.0;
        double x = center.field_1352 + side * random.nextDouble(92.0, 145.0);
        double y = center.field_1351 + random.nextDouble(88.0, 128.0);
        double z = center.field_1350 + random.nextDouble(-115.0, 115.0);
        class_243 velocity = new class_243(
                -side * random.nextDouble(0.95, 1.55),
                random.nextDouble(-0.22, -0.04),
                random.nextDouble(-0.34, 0.34)
        );
        // Each comet lives 2900 to 4599 ms.
        activeComets.add(new Comet(new class_243(x, y, z), velocity, random.nextLong(2900L, 4600L)));
        while (activeComets.size() > 4) {
            activeComets.removeFirst();
        }
    }

    public boolean shouldChangeSky() {
        return isEnable() && change_sky.isValue();
    }

    public boolean shouldRenderSkyShader() {
        return shouldChangeSky() && sky_shader.isValue();
    }

    public boolean shouldChangeFog() {
        return isEnable() && change_fog.isValue();
    }

    public boolean shouldChangeStars() {
        return isEnable() && change_stars.isValue();
    }

    public int getSkyColorRgb() {
        // Packs the setting's red, green and blue into opaque ARGB and ignores its alpha; for
        // example (10, 20, 30) gives 0xFF0A141E. Unlike the comet colour, there is no fallback for
        // a null colour here.
        return 0xFF000000 | sky_color.getColor().getRed() << 16 | sky_color.getColor().getGreen() << 8 | sky_color.getColor().getBlue();
    }

    public int getFogColorRgb() {
        return 0xFF000000 | fog_color.getColor().getRed() << 16 | fog_color.getColor().getGreen() << 8 | fog_color.getColor().getBlue();
    }

    @Override
    public void onEnable() {
        // Priming to 39 makes the first tick after enabling run the effect check.
        nightVisionCheckTicks = 39;
        super.onEnable();
    }

    @Override
    public void onDisable() {
        // The flag is cleared even without a player, so a later enable will not try to remove an
        // effect.
        if (class_310.method_1551().field_1724 != null && nightVisionApplied) {
            class_310.method_1551().field_1724.method_6016(class_1294.field_5925);
        }
        nightVisionApplied = false;
        restoreGamma();
        nightVisionCheckTicks = 0;
        cometSpawnTicks = 0;
        activeComets.clear();
        cometSparks.clear();
        super.onDisable();
    }

    private void restoreGamma() {
        if (gammaBefore != null) {
            class_310.method_1551().field_1690.method_42473().method_41748(gammaBefore);
            // Clearing the saved value lets the next raise save the gamma afresh.
            gammaBefore = null;
        }
    }

    public static SkyFogModule getInstance() {
        return instance(SkyFogModule.class);
    }

    private static Color withAlpha(Color color, float alpha) {
        // Scales alpha from 0 to 1 into 0 to 255 and clamps it; for example 0.12 gives 30.6,
        // rounded to 31.
        int alphaInt = class_3532.method_15340(Math.round(alpha * 255.0f), 0, 255);
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), alphaInt);
    }

    private static Color warmSpark(Color color, float alpha) {
        // Shifts the colour warmer, capping each channel at 255; for example (200, 100, 50)
        // becomes (255, 138, 68).
        int red = Math.min(255, color.getRed() + 55);
        int green = Math.min(255, color.getGreen() + 38);
        int blue = Math.min(255, color.getBlue() + 18);
        int alphaInt = class_3532.method_15340(Math.round(alpha * 255.0f), 0, 255);
        return new Color(red, green, blue, alphaInt);
    }

    private static float smoothStep(float value) {
        // 3v² − 2v³ for v in 0 to 1: 0 stays 0, 0.5 stays 0.5 and 1 stays 1, with a flat slope at
        // both ends.
        return value * value * (3.0f - 2.0f * value);
    }

    /**
     * Moves by a fixed velocity each tick and keeps the previous position so rendering can
     * interpolate between ticks.
     */
    private static final class Comet {
        private class_243 pos;
        private class_243 prev;
        private final class_243 velocity;
        private final long startedAt;
        private final long lifeMs;
        private final float size;

        private Comet(class_243 pos, class_243 velocity, long lifeMs) {
            this.pos = pos;
            this.prev = pos;
            this.velocity = velocity;
            this.lifeMs = lifeMs;
            this.startedAt = System.currentTimeMillis();
            // A random scale for all three of the comet's glow layers.
            this.size = ThreadLocalRandom.current().nextFloat(0.9f, 1.45f);
        }

        private void tick(List<Spark> sparks) {
            prev = pos;
            pos = pos.method_1019(velocity);

            ThreadLocalRandom random = ThreadLocalRandom.current();
            // A unit vector pointing behind the comet. Sparks start 0.25 to 1.65 along it, with up
            // to 0.18 of jitter per axis, and drift slowly backward.
            class_243 tail = velocity.method_1029().method_1021(-1.0);
            for (int i = 0; i < 4; i++) {
                class_243 offset = tail.method_1021(random.nextDouble(0.25, 1.65)).method_1031(
                        random.nextDouble(-0.18, 0.18),
                        random.nextDouble(-0.18, 0.18),
                        random.nextDouble(-0.18, 0.18)
                );
                class_243 sparkVelocity = tail.method_1021(random.nextDouble(0.02, 0.08)).method_1031(
                        random.nextDouble(-0.035, 0.035),
                        random.nextDouble(-0.025, 0.035),
                        random.nextDouble(-0.035, 0.035)
                );
                sparks.add(new Spark(pos.method_1019(offset), sparkVelocity, random.nextFloat(0.055f, 0.13f), random.nextLong(420L, 880L)));
            }
        }

        private void render(class_4587 matrices, class_287 builder, class_4184 camera, float tickDelta, Color color, long now) {
            float age = (float) (now - startedAt);
            float progress = class_3532.method_15363(age / (float) lifeMs, 0.0f, 1.0f);
            // Full opacity until 74% of life, then a smooth fall to zero over the last 26%. At
            // progress 0.87, (0.87 − 0.74) / 0.26 = 0.5, smoothStep gives 0.5, and fade is 0.5.
            float fade = 1.0f - smoothStep(class_3532.method_15363((progress - 0.74f) / 0.26f, 0.0f, 1.0f));
            if (fade <= 0.01f) {
                return;
            }

            class_243 interpolatedPos = VectorUtil.getInterpolatedPos(prev, pos, tickDelta);
            matrices.method_22903();
            matrices.method_22904(interpolatedPos.field_1352, interpolatedPos.field_1351, interpolatedPos.field_1350);
            // Turns the quad by the camera's rotation so it always faces the viewer.
            matrices.method_22907(camera.method_23767());

            // Three stacked layers: a faint halo 2.7 × size wide at 24% alpha, a core 1.24 × size
            // at 78%, and a white centre 0.44 × size at 90%, each scaled by fade.
            RenderHelper.drawImage(matrices, builder, -size * 1.35f, -size * 1.35f, 0.0, size * 2.7f, size * 2.7f, withAlpha(color, fade * 0.24f));
            RenderHelper.drawImage(matrices, builder, -size * 0.62f, -size * 0.62f, 0.01f, size * 1.24f, size * 1.24f, withAlpha(color, fade * 0.78f));
            RenderHelper.drawImage(matrices, builder, -size * 0.22f, -size * 0.22f, 0.02f, size * 0.44f, size * 0.44f, withAlpha(Color.WHITE, fade * 0.9f));

            matrices.method_22909();
        }

        private boolean isDead(long now) {
            // Strictly greater, so a particle still renders at exactly lifeMs.
            return now - startedAt > lifeMs;
        }
    }

    private static final class Spark {
        private class_243 pos;
        private class_243 prev;
        private class_243 velocity;
        private final long startedAt;
        private final long lifeMs;
        private final float size;
        private final float spin;

        private Spark(class_243 pos, class_243 velocity, float size, long lifeMs) {
            this.pos = pos;
            this.prev = pos;
            this.velocity = velocity;
            this.size = size;
            this.lifeMs = lifeMs;
            this.startedAt = System.currentTimeMillis();
            this.spin = ThreadLocalRandom.current().nextFloat(-0.22f, 0.22f);
        }

        private void tick() {
            prev = pos;
            // Pulls down by 0.0012 and then damps 4% horizontally and 5% vertically. For example,
            // a vertical speed of 0.03 becomes 0.0288 × 0.95 = 0.02736.
            velocity = velocity.method_1031(0.0, -0.0012, 0.0).method_18805(0.96, 0.95, 0.96);
            pos = pos.method_1019(velocity);
        }

        private void render(class_4587 matrices, class_287 builder, class_4184 camera, float tickDelta, Color color, long now) {
            float age = (float) (now - startedAt);
            float progress = class_3532.method_15363(age / (float) lifeMs, 0.0f, 1.0f);
            // Quadratic fade: a quarter of full alpha at half life, and at or below 0.01 from
            // progress 0.9 on, where the draw is skipped.
            float fade = (1.0f - progress) * (1.0f - progress);
            if (fade <= 0.01f) {
                return;
            }

            class_243 interpolatedPos = VectorUtil.getInterpolatedPos(prev, pos, tickDelta);
            // Grows from 0.72 × size to 1.10 × size over its life.
            float radius = size * (0.72f + progress * 0.38f);
            matrices.method_22903();
            matrices.method_22904(interpolatedPos.field_1352, interpolatedPos.field_1351, interpolatedPos.field_1350);
            matrices.method_22907(camera.method_23767());
            // Spins by age in ms times spin times 0.01 radians; for example spin 0.2 at 500 ms
            // turns it 1 radian.
            matrices.method_22907(new Quaternionf().rotationZ(age * spin * 0.01f));
            // Drawn at 76% of the fade with the warmed colour, so sparks look hotter than the
            // comet body.
            RenderHelper.drawImage(matrices, builder, -radius, -radius, 0.0, radius * 2.0f, radius * 2.0f, warmSpark(color, fade * 0.76f));
            matrices.method_22909();
        }

        private boolean isDead(long now) {
            return now - startedAt > lifeMs;
        }
    }
}
