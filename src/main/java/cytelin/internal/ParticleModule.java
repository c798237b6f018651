/*
 * Draws a capped pool of decorative 3D particles in one of three styles picked by the mode
 * setting: glowing wireframe cubes, falling camera-facing sprites, or drifting, spinning sprites.
 * On each tick event the module drops expired particles, advances the rest, trims the list to the
 * amount slider and spawns a few new ones offset from the position of field_1724. On each
 * world-render event it draws the same list, with positions interpolated between the last two
 * ticks. Both handlers share the particles list and clear it when the client fields they check are
 * null. Lifetime runs on wall-clock milliseconds: alpha fades in, holds, then fades out, and a
 * particle is removed once its alpha reaches zero.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10142;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_9801;

import org.joml.Quaternionf;

public class ParticleModule extends ModuleBase {
    private static String cubes;
    private static String rain;
    private static String appearance;
    private static final class_2960 glow = CyteLin.id("images/particles/glow.png");
    private static final class_2960 snow = CyteLin.id("images/particles/snow.png");
    private static final class_2960 snowflake = CyteLin.id("images/particles/snowflake.png");
    private static final class_2960 star = CyteLin.id("images/particles/star.png");
    private static final class_2960 sparkle = CyteLin.id("images/particles/sparkle.png");
    private static final class_2960 heart = CyteLin.id("images/particles/heart.png");
    private static final class_2960 dollar = CyteLin.id("images/particles/dollar.png");
    private static final class_2960 firefly = CyteLin.id("images/particles/firefly.png");
    /**
     * Holds every texture that rainTexture can return, in the order of the texture option names.
     * renderAppearance batches by this array and particleTexture picks from it for "random", so a
     * texture missing from it would never be drawn.
     */
    private static final class_2960[] appearanceTextures = new class_2960[]{
            snow, snowflake, star, glow, sparkle, heart, dollar, firefly
    };

    /**
     * Particles are appended at the end, so index 0 is always the oldest; tick relies on this
     * order when it trims the list.
     */
    private final List<Particle> particles = new ArrayList<>();
    private final ModeSetting mode = new ModeSetting("Режим", "Кубики", "Дождь", "Явление");
    /**
     * Caps the list size. tick reads it every tick, so lowering it drops the oldest particles at
     * once.
     */
    private final SliderSetting amount = new SliderSetting("Количество").range(20, 250).setValue(100.0f);
    private final SliderSetting size = new SliderSetting("Размер").range(0.5f, 2.0f).setValue(1.0f);
    private final SliderSetting blend = new SliderSetting("Блендинг").range(0.0f, 1.0f).setValue(0.65f);
    /**
     * The supplier is true only in the "Дождь" and "Явление" modes, the only modes whose rendering
     * reads this setting.
     */
    private final ModeSetting texture = new ModeSetting(
            "Вид текстуры",
            () -> mode.is("Дождь") || mode.is("Явление"),
            new String[]{
                    "snow",
                    "snowflake",
                    "star",
                    "glow",
                    "sparkle",
                    "heart",
                    "dollar",
                    "firefly",
                    "random"
            }
    );
    private final ColorSetting color = new ColorSetting("Color");

    /**
     * The mode seen on the previous tick. A difference from mode.get() empties the list so
     * particles of the old style do not linger.
     */
    private String lastMode = "Кубики";

    public ParticleModule() {
        setup(mode, amount, size, blend, texture, color);
    }

    @Subscribe
    public void onRender3D(RenderWorldEvent event) {
        class_310 client = class_310.method_1551();
        // Without these fields there is nothing to anchor or draw against, so stale particles are
        // dropped rather than kept for the next world.
        if (client.field_1724 == null || client.field_1687 == null || client.field_1773 == null) {
            particles.clear();
            return;
        }

        class_4184 camera = client.field_1773.method_19418();
        // Particles exist only after a tick has spawned them, so an empty list means no GL state
        // needs touching this frame.
        if (camera == null || particles.isEmpty()) return;

        if (mode.is("Дождь")) {
            renderRain(event, camera);
        } else if (mode.is("Явление")) {
            renderAppearance(event, camera);
        } else {
            renderCubes(event, camera);
        }
    }

    @Subscribe
    public void tick(TickEvent tickEvent) {
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) {
            particles.clear();
            return;
        }

        if (!lastMode.equals(mode.get())) {
            particles.clear();
            lastMode = mode.get();
        }

        // Culling runs before movement, so a particle whose alpha reached zero is never advanced
        // again.
        particles.removeIf(Particle::isDead);
        particles.forEach(Particle::tick);

        int maxCount = (int) amount.getValue();
        // Removes from the front, so the oldest go first. With amount lowered from 100 to 20,
        // eighty particles are removed in this one tick.
        while (particles.size() > maxCount && !particles.isEmpty()) {
            particles.remove(0);
        }

        // "Дождь" maps to RAIN, "Явление" to APPEARANCE, and any other mode to CUBE, matching the
        // render branch chosen in onRender3D.
        ParticleType type = mode.is("Дождь") ? ParticleType.RAIN
                : mode.is("Явление") ? ParticleType.APPEARANCE : ParticleType.CUBE;
        // Spawn rate per tick. At 20 ticks a second, rain can add up to 120 a second, so its pool
        // refills fastest.
        int perTickLimit = switch (type) {
            case RAIN -> 6;
            case CUBE -> 1;
            case APPEARANCE -> 2;
        };

        // Stops early at the cap, so a full pool spawns nothing until particles die or are
        // trimmed.
        for (int k = 0; k < perTickLimit && particles.size() < maxCount; k++) {
            particles.add(spawnParticle(type));
        }
    }

    @Override
    public void onDisable() {
        // Emptying here means re-enabling the module starts with a fresh pool rather than
        // particles frozen at old positions.
        particles.clear();
        super.onDisable();
    }

    /**
     * Splits the blend slider into three bands. Up to 0.33 uses ordinary alpha blending, up to
     * 0.66 uses additive color, and above that uses additive color with alpha blended separately.
     * The default 0.65 falls in the additive band.
     */
    private void setupBlend() {
        RenderSystem.enableBlend();
        float value = blend.getValue();
        if (value <= 0.33f) {
            RenderSystem.blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA);
        } else if (value <= 0.66f) {
            RenderSystem.blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE);
        } else {
            RenderSystem.blendFuncSeparate(
                    GlStateManager.class_4535.SRC_ALPHA,
                    GlStateManager.class_4534.ONE,
                    GlStateManager.class_4535.ONE,
                    GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA
            );
        }
    }

    /**
     * Draws rain particles as camera-facing quads in a single batch, all sharing one texture.
     */
    private void renderRain(RenderWorldEvent event, class_4184 camera) {
        class_4587 stack = event.getStack();
        stack.method_22903();
        setupBlend();
        RenderSystem.enableDepthTest();
        RenderSystem.disableCull();
        // Depth writes are off so overlapping translucent quads do not hide each other, while
        // depth testing still lets world geometry occlude them.
        RenderSystem.depthMask(false);
        // The texture is resolved at draw time, so changing the texture setting restyles rain
        // particles already alive. "random" falls through rainTexture to snow.
        RenderSystem.setShaderTexture(0, rainTexture());
        RenderSystem.setShader(class_10142.field_53880);

        class_287 buffer = RenderSystem.renderThreadTesselator()
                .method_60827(class_293.class_5596.field_27382, class_290.field_1575);

        long currentTimeMillis = System.currentTimeMillis();
        for (Particle particle : particles) {
            if (particle.type != ParticleType.RAIN) continue;

            float alpha = particle.getAlpha(currentTimeMillis);
            if (alpha <= 0) continue;

            class_243 interpolatedPos = VectorUtil.getInterpolatedPos(particle.prev, particle.pos, event.getPartialTicks());
            // The drawn quad is a little larger than the stored size: 1.45 times for glow, 1.15
            // times otherwise. A 0.15 particle draws about 0.17 wide with snow.
            float drawSize = particle.size * (texture.is("glow") ? 1.45f : 1.15f);

            stack.method_22903();
            stack.method_22904(interpolatedPos.field_1352, interpolatedPos.field_1351, interpolatedPos.field_1350);
            // Translates first and then applies the camera rotation, so each quad is centred on
            // its particle and faces the viewer.
            stack.method_22907(camera.method_23767());
            ImageRenderer.drawImage(stack, buffer, -drawSize / 2.0f, -drawSize / 2.0f, 0.0,
                    drawSize, drawSize, withAlpha(color.getColor(), 255.0f * alpha));
            stack.method_22909();
        }

        // The batch is drawn only when a mesh is returned.
        class_9801 mesh = buffer.method_60794();
        if (mesh != null) class_286.method_43433(mesh);

        // Restores the depth mask, blend, cull and matrix stack in reverse of the setup, so later
        // rendering is not left with depth writes off or custom blending.
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableCull();
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        stack.method_22909();
    }

    /**
     * Renders each cube in two passes. The first draws a glow sprite four times the cube size, at
     * alpha 135 scaled by fade. The second draws the rotated wireframe box with lines.
     */
    private void renderCubes(RenderWorldEvent event, class_4184 camera) {
        class_4587 stack = event.getStack();
        stack.method_22903();
        setupBlend();
        RenderSystem.enableDepthTest();
        RenderSystem.disableCull();
        RenderSystem.depthMask(false);
        RenderSystem.setShaderTexture(0, glow);
        RenderSystem.setShader(class_10142.field_53880);

        class_287 buffer = RenderSystem.renderThreadTesselator()
                .method_60827(class_293.class_5596.field_27382, class_290.field_1575);

        long currentTimeMillis = System.currentTimeMillis();
        for (Particle particle : particles) {
            if (particle.type != ParticleType.CUBE) continue;

            float alpha = particle.getAlpha(currentTimeMillis);
            if (alpha <= 0) continue;

            class_243 interpolatedPos = VectorUtil.getInterpolatedPos(particle.prev, particle.pos, event.getPartialTicks());
            // With the default size slider a cube is 0.2 units, so its glow is 0.8 units across
            // and wraps well around the box.
            float drawSize = particle.size * 4.0f;

            stack.method_22903();
            stack.method_22904(interpolatedPos.field_1352, interpolatedPos.field_1351, interpolatedPos.field_1350);
            stack.method_22907(camera.method_23767());
            ImageRenderer.drawImage(stack, buffer, -drawSize / 2.0f, -drawSize / 2.0f, 0.0,
                    drawSize, drawSize, withAlpha(color.getColor(), 135.0f * alpha));
            stack.method_22909();
        }

        class_9801 glowMesh = buffer.method_60794();
        if (glowMesh != null) class_286.method_43433(glowMesh);

        // The line pass is untextured, so the glow texture is unbound and the shader is switched
        // before the second buffer is started.
        RenderSystem.setShaderTexture(0, 0);
        RenderSystem.setShader(class_10142.field_53876);

        class_287 buffer2 = RenderSystem.renderThreadTesselator()
                .method_60827(class_293.class_5596.field_29344, class_290.field_1576);

        long currentTimeMillis1 = System.currentTimeMillis();
        for (Particle particle : particles) {
            if (particle.type != ParticleType.CUBE) continue;

            float alpha = particle.getAlpha(currentTimeMillis1);
            if (alpha <= 0) continue;

            class_243 interpolatedPos = VectorUtil.getInterpolatedPos(particle.prev, particle.pos, event.getPartialTicks());
            // Rotation is interpolated like position, giving smooth spinning between ticks.
            class_243 interpolatedRot = VectorUtil.getInterpolatedPos(particle.prevRot, particle.rotate, event.getPartialTicks());

            stack.method_22903();
            stack.method_22904(interpolatedPos.field_1352, interpolatedPos.field_1351, interpolatedPos.field_1350);
            stack.method_22907(new Quaternionf().rotationXYZ(
                    (float) interpolatedRot.field_1352,
                    (float) interpolatedRot.field_1351,
                    (float) interpolatedRot.field_1350
            ));
            // The unit box spans -0.5 to 0.5, so scaling by size makes its edge length exactly
            // particle.size.
            stack.method_22905(particle.size, particle.size, particle.size);
            BoxRenderer.renderBoxInternalDiagonals(stack, buffer2, new class_238(-0.5, -0.5, -0.5, 0.5, 0.5, 0.5),
                    withAlpha(color.getColor(), 115.0f * alpha));
            // The outline is drawn at full alpha over fainter inner diagonals (115), so the edges
            // read brighter than the interior.
            BoxRenderer.renderOutlinedBox(stack, buffer2, new class_238(-0.5, -0.5, -0.5, 0.5, 0.5, 0.5),
                    withAlpha(color.getColor(), 255.0f * alpha));
            stack.method_22909();
        }

        class_9801 lineMesh = buffer2.method_60794();
        if (lineMesh != null) class_286.method_43433(lineMesh);

        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableCull();
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        stack.method_22909();
    }

    /**
     * Draws appearance particles, which each keep the texture chosen at spawn. The texture loop
     * gives one buffer per texture, and each particle lands in exactly one batch.
     */
    private void renderAppearance(RenderWorldEvent event, class_4184 camera) {
        class_4587 stack = event.getStack();
        stack.method_22903();
        setupBlend();
        RenderSystem.enableDepthTest();
        RenderSystem.disableCull();
        RenderSystem.depthMask(false);
        RenderSystem.setShader(class_10142.field_53880);

        long currentTimeMillis = System.currentTimeMillis();

        // one batch per texture, since the shader texture is bound per draw call
        for (class_2960 appearanceTexture : appearanceTextures) {
            RenderSystem.setShaderTexture(0, appearanceTexture);

            class_287 buffer = RenderSystem.renderThreadTesselator()
                    .method_60827(class_293.class_5596.field_27382, class_290.field_1575);

            for (Particle particle : particles) {
                if (particle.type != ParticleType.APPEARANCE) continue;
                // Non-appearance particles have a null texture, so equals fails for them as well
                // as for particles of other textures.
                if (!appearanceTexture.equals(particle.texture)) continue;

                float alpha = particle.getAlpha(currentTimeMillis);
                if (alpha <= 0) continue;

                class_243 interpolatedPos = VectorUtil.getInterpolatedPos(particle.prev, particle.pos, event.getPartialTicks());
                float progress = particle.getProgress(currentTimeMillis);
                // Sprites grow by 22 percent over their whole life. At progress 0.5 the factor is
                // 0.88 + 0.11 = 0.99.
                float drawSize = particle.size * (0.88f + progress * 0.22f);

                stack.method_22903();
                stack.method_22904(interpolatedPos.field_1352, interpolatedPos.field_1351, interpolatedPos.field_1350);
                stack.method_22907(camera.method_23767());
                // Rolls the sprite around its facing axis by spin × progress × π. With spin 0.2 it
                // has turned 0.1π by mid-life. The per-tick rotate vector is not used here.
                stack.method_22907(new Quaternionf().rotationZ(particle.spin * progress * (float) Math.PI));
                ImageRenderer.drawImage(stack, buffer, -drawSize / 2.0f, -drawSize / 2.0f, 0.0,
                        drawSize, drawSize, withAlpha(color.getColor(), 235.0f * alpha));
                stack.method_22909();
            }

            class_9801 mesh = buffer.method_60794();
            if (mesh != null) class_286.method_43433(mesh);
        }

        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableCull();
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        stack.method_22909();
    }

    /**
     * Builds one particle of the given type. Spread, height, speed, lifetime and size all depend
     * on the type; size and texture are fixed at spawn.
     */
    private Particle spawnParticle(ParticleType type) {
        double spread = switch (type) {
            case RAIN -> 26.0;
            case CUBE -> 20.0;
            case APPEARANCE -> 14.0;
        };

        double height = switch (type) {
            case RAIN -> MathUtil.random(13.0, 27.0);
            case CUBE -> MathUtil.random(0.0, 5.0);
            case APPEARANCE -> MathUtil.random(1.0, 4.5);
        };

        // Horizontal offsets are drawn within ±spread on x and z, and the height offset is added
        // on y. Rain starts 13–27 units up so it falls into view.
        class_243 position = class_310.method_1551().field_1724.method_19538().method_1031(
                MathUtil.random(-spread, spread),
                height,
                MathUtil.random(-spread, spread)
        );

        class_243 velocity;
        if (type == ParticleType.RAIN) {
            // Rain falls 0.12–0.22 units per tick with only slight sideways drift; tick never
            // damps the vertical part.
            velocity = new class_243(MathUtil.random(-0.018, 0.018), -MathUtil.random(0.12, 0.22), MathUtil.random(-0.018, 0.018));
        } else if (type == ParticleType.APPEARANCE) {
            // The angle is in degrees and converted before cos/sin. The side vector is horizontal,
            // with a random sign and a length of 0.035–0.07, so the sprite drifts left or right
            // with a small upward bias.
            double toRadians = Math.toRadians(class_310.method_1551().field_1724.method_36454());
            class_243 side = new class_243(Math.cos(toRadians), 0, Math.sin(toRadians))
                    .method_1021((Math.random() > 0.5 ? 1.0 : -1.0) * MathUtil.random(0.035, 0.07));
            velocity = side.method_1031(MathUtil.random(-0.006, 0.006), MathUtil.random(0.003, 0.018), MathUtil.random(-0.006, 0.006));
        } else {
            // Each axis is scaled by 0.04, so a ±0.5 draw gives at most ±0.02 units per tick, a
            // slow hover.
            velocity = new class_243(MathUtil.random(-0.5, 0.5) * 0.04, MathUtil.random(-0.5, 0.5) * 0.04, MathUtil.random(-0.5, 0.5) * 0.04);
        }

        class_243 rotation = new class_243(MathUtil.random(0.0, Math.PI), MathUtil.random(0.0, Math.PI), MathUtil.random(0.0, Math.PI));
        class_243 rotateVelocity = type == ParticleType.APPEARANCE
                ? new class_243(0.0, 0.0, MathUtil.random(-0.025, 0.025))
                : new class_243(MathUtil.random(-0.5, 0.5) * 0.1, MathUtil.random(-0.5, 0.5) * 0.1, MathUtil.random(-0.5, 0.5) * 0.1);

        // Despite its name, this value is the time in milliseconds the particle stays fully
        // opaque. getAlpha adds the fade-in and fade-out around it.
        long liveTicks = (long) switch (type) {
            case RAIN -> MathUtil.random(3500.0, 6500.0);
            case CUBE -> MathUtil.random(1500.0, 4500.0);
            case APPEARANCE -> MathUtil.random(1800.0, 3400.0);
        };

        // Reads the size slider only here, so moving it affects new particles and leaves live ones
        // unchanged.
        float particleSize = switch (type) {
            case RAIN -> MathUtil.random(0.11f, 0.18f) * size.getValue();
            case CUBE -> 0.2f * size.getValue();
            case APPEARANCE -> MathUtil.random(0.35f, 0.75f) * size.getValue();
        };

        return new Particle(type, position, rotation, velocity, rotateVelocity, liveTicks, particleSize,
                particleTexture(type), MathUtil.random(-0.35f, 0.35f));
    }

    /**
     * Maps the texture option name to its texture. "random" and any unlisted name return snow.
     */
    private class_2960 rainTexture() {
        if (texture.is("snowflake")) return snowflake;
        if (texture.is("star")) return star;
        if (texture.is("glow")) return glow;
        if (texture.is("sparkle")) return sparkle;
        if (texture.is("heart")) return heart;
        if (texture.is("dollar")) return dollar;
        if (texture.is("firefly")) return firefly;
        return snow;
    }

    /**
     * Only appearance particles store a texture; the other types get null. For "random",
     * Math.random() × 8 truncated gives an index 0–7, one entry of appearanceTextures.
     */
    private class_2960 particleTexture(ParticleType type) {
        if (type != ParticleType.APPEARANCE) return null;
        if (texture.is("random")) {
            return appearanceTextures[(int) (Math.random() * appearanceTextures.length)];
        }
        return rainTexture();
    }

    /**
     * Replaces only the alpha channel. The alpha is clamped to 0..255 and truncated: 255 × 0.5 =
     * 127.5 becomes 127.
     */
    private static Color withAlpha(Color base, float alpha) {
        int i = (int) MathUtil.clamp(alpha, 0.0f, 255.0f);
        return new Color(base.getRed(), base.getGreen(), base.getBlue(), i);
    }

    private enum ParticleType {
        RAIN, CUBE, APPEARANCE
    }

    /**
     * Holds the current and previous tick values of position and rotation, so rendering can
     * interpolate between them, plus the per-tick velocities and fixed spawn properties.
     */
    private static class Particle {
        private final ParticleType type;
        private class_243 prev;
        private class_243 prevRot;
        private class_243 pos;
        private class_243 rotate;
        private class_243 motion;
        private class_243 rotateMotion;
        private final long liveTicks;
        private final float size;
        private final class_2960 texture;
        private final float spin;
        private final StopWatch timer = new StopWatch();
        private final long createdAt = System.currentTimeMillis();
        private static long FADE_IN_MS;
        private static long FADE_OUT_MS;

        // fades in, stays fully visible for liveTicks ms, then fades out
        private float getAlpha(long now) {
            long fadeIn = type == ParticleType.APPEARANCE ? 550L : 300L;
            long fadeOut = type == ParticleType.APPEARANCE ? 750L : 450L;
            long age = now - createdAt;
            if (age < fadeIn) return (float) age / fadeIn;
            age -= fadeIn;
            if (age < liveTicks) return 1.0f;
            age -= liveTicks;
            if (age >= fadeOut) return 0.0f;
            return 1.0f - (float) age / fadeOut;
        }

        /**
         * Age as a fraction of the full lifetime, clamped to 0..1. With liveTicks 2000 an
         * appearance particle is at 0.5 after 1650 ms. The max guards against a zero divisor.
         */
        private float getProgress(long now) {
            long fadeIn = type == ParticleType.APPEARANCE ? 550L : 300L;
            long fadeOut = type == ParticleType.APPEARANCE ? 750L : 450L;
            return MathUtil.clamp((float) (now - createdAt) / Math.max(1L, fadeIn + liveTicks + fadeOut), 0.0f, 1.0f);
        }

        private Particle(ParticleType type, class_243 pos, class_243 rotate, class_243 motion, class_243 rotateMotion,
                         long liveTicks, float size, class_2960 texture, float spin) {
            this.type = type;
            this.pos = pos;
            // Previous values start equal to current ones, so the first frame interpolates to the
            // spawn point instead of sweeping from elsewhere.
            this.prev = pos;
            this.rotate = rotate;
            this.prevRot = rotate;
            this.motion = motion;
            this.rotateMotion = rotateMotion;
            this.liveTicks = liveTicks;
            this.size = size;
            this.texture = texture;
            this.spin = spin;
        }

        /**
         * Saves the old state before moving, so that prev and pos span exactly one tick for render
         * interpolation.
         */
        private void tick() {
            this.prev = pos;
            this.prevRot = rotate;

            // Damping differs by type: rain keeps its fall speed and loses 0.2 percent of its
            // sideways speed per tick; appearance keeps more of its motion than cubes (0.992 vs
            // 0.98).
            if (type == ParticleType.RAIN) {
                this.motion = new class_243(motion.field_1352 * 0.998, motion.field_1351, motion.field_1350 * 0.998);
            } else if (type == ParticleType.APPEARANCE) {
                this.motion = motion.method_1021(0.992);
                this.rotateMotion = rotateMotion.method_1021(0.985);
            } else {
                this.motion = motion.method_1021(0.98);
                this.rotateMotion = rotateMotion.method_1021(0.98);
            }

            this.pos = pos.method_1019(motion);
            this.rotate = rotate.method_1019(rotateMotion);
        }

        /**
         * Death is based on time alone, so a particle that drifts out of view still lives until
         * its fade-out ends.
         */
        private boolean isDead() {
            return getAlpha(System.currentTimeMillis()) <= 0.0f;
        }
    }
}
