/*
 * Turns kills into short visual effects. Hits on other entities are timestamped first. Then a
 * death event or status packet for an entity hit in the last 8 seconds starts one effect in the
 * chosen mode; the death event also counts when its source is field_1724. trigger files each
 * effect into one of four lists. Each render frame prunes expired entries, draws ghost models
 * through the entity dispatcher, then batches every ray, particle and lightning quad into one
 * additive draw textured with BLOOM. Ages use wall-clock milliseconds, and the hit and kill maps
 * are keyed by method_5667.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_10142;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2663;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7833;
import net.minecraft.class_898;
import net.minecraft.class_9801;

public class KillEffects extends ModuleBase {
    /**
     * Single texture bound for every batched ray, particle and lightning quad, so all three kinds
     * share one draw call.
     */
    private static final class_2960 BLOOM = CyteLin.id("images/target/bloom.png");
    /**
     * Window in which a recorded hit still lets a death count as ours; used both by wasRecentlyHit
     * and by prune, so the two never disagree.
     */
    private static final long HIT_MEMORY_MS = 8000L;
    /**
     * Minimum gap per UUID between two triggers; onDeath and onPacket can both report the same
     * death, and the second report inside this window is dropped.
     */
    private static final long KILL_COOLDOWN_MS = 350L;

    /**
     * The mode names double as keys: trigger and every visible() lambda compare against these
     * exact strings, so renaming one here means renaming it everywhere below.
     */
    private final ModeSetting mode = new ModeSetting(
        "Режим",
        "Призрак",
        "Лучи",
        "Частицы",
        "Молния"
    );
    private final ColorSetting color = new ColorSetting("Цвет");
    private final BooleanSetting playersOnly = new BooleanSetting("Только игроки").setValue(false);
    private final BooleanSetting gravity = new BooleanSetting("Гравитация").setValue(true).visible(() -> this.mode.is("Частицы"));
    /**
     * Each visible() lambda is re-evaluated against the current mode, so sliders that the active
     * mode never reads stay hidden.
     */
    private final SliderSetting bulk = new SliderSetting("Мощность", 1.00F, 0.50F, 3.00F).visible(() -> this.mode.is("Лучи"));
    private final SliderSetting rayHeight = new SliderSetting("Высота лучей", 2.50F, 0.50F, 6.00F).visible(() -> this.mode.is("Лучи"));
    private final SliderSetting rayThickness = new SliderSetting("Толщина лучей", 0.35F, 0.05F, 1.50F).visible(() -> this.mode.is("Лучи"));
    private final SliderSetting rayCount = new SliderSetting("Количество лучей", 7.00F, 1.00F, 16.00F).visible(() -> this.mode.is("Лучи"));
    private final SliderSetting spread = new SliderSetting("Разброс", 0.65F, 0.00F, 2.50F).visible(() -> this.mode.is("Лучи") || this.mode.is("Частицы"));
    /**
     * Shared by the "Призрак", "Лучи" and "Частицы" modes; the lightning mode ignores it and
     * always lasts 1200 ms.
     */
    private final SliderSetting lifetime = new SliderSetting("Время", 1.40F, 0.30F, 4.00F).visible(() -> this.mode.is("Лучи") || this.mode.is("Частицы") || this.mode.is("Призрак"));
    private final SliderSetting particleCount = new SliderSetting("Количество частиц", 90.00F, 10.00F, 260.00F).visible(() -> this.mode.is("Частицы"));
    private final SliderSetting particleSize = new SliderSetting("Размер частиц", 0.16F, 0.04F, 0.45F).visible(() -> this.mode.is("Частицы"));

    /**
     * UUID to time of our last hit; entries older than HIT_MEMORY_MS are removed in prune and by
     * trigger once the kill is used.
     */
    private final Map<UUID, Long> recentHits = new HashMap<>();
    /**
     * UUID to time of the last triggered effect, kept only 2000 ms by prune, which is well past
     * the 350 ms cooldown it serves.
     */
    private final Map<UUID, Long> recentKills = new HashMap<>();
    /**
     * The four effect lists are filled only by trigger and spawnLightning and emptied by prune and
     * onDisable.
     */
    private final List<GhostEffect> ghosts = new ArrayList<>();
    private final List<RayEffect> rays = new ArrayList<>();
    private final List<ParticleEffect> particles = new ArrayList<>();
    private final List<LightningEffect> lightnings = new ArrayList<>();

    /**
     * Registers every setting with the module; the order passed here is the order given to setup.
     */
    public KillEffects() {
        this.setup(
            this.mode,
            this.color,
            this.playersOnly,
            this.gravity,
            this.bulk,
            this.rayHeight,
            this.rayThickness,
            this.rayCount,
            this.spread,
            this.lifetime,
            this.particleCount,
            this.particleSize
        );
    }

    /**
     * Records the time of any hit on a class_1309 other than field_1724 itself, overwriting an
     * earlier time for the same UUID so the 8 second window restarts.
     */
    @Subscribe
    public void onAttack(EntityEventB event) {
        if (event.getEntity() instanceof class_1309 living && living != class_310.method_1551().field_1724) {
            this.recentHits.put(living.method_5667(), System.currentTimeMillis());
        }
    }

    /**
     * Fires when field_1724 is the killer, or when the victim was hit recently even if the source
     * is another entity or absent.
     */
    @Subscribe
    public void onDeath(DeathEvent event) {
        class_1309 entity = event.getEntity();
        if (entity == null || !this.canUseEntity(entity)) {
            return;
        }

        // A null source leaves source null, which never equals a present field_1724, so only the
        // recent-hit check can trigger then.
        class_1297 source = event.getSource() != null ? event.getSource().method_5529() : null;
        if (source == class_310.method_1551().field_1724 || this.wasRecentlyHit(entity)) {
            this.trigger(entity);
        }
    }

    @Subscribe
    public void onPacket(PacketEvent event) {
        // status 3 marks the entity's death
        if (!(event.getPacket() instanceof class_2663 packet) || packet.method_11470() != 3 || class_310.method_1551().field_1687 == null) {
            return;
        }

        // method_11469 needs the world, hence the null check on field_1687 above; a packet path
        // has no killer, so a recent hit is required.
        if (packet.method_11469(class_310.method_1551().field_1687) instanceof class_1309 target && this.canUseEntity(target) && this.wasRecentlyHit(target)) {
            this.trigger(target);
        }
    }

    /**
     * Runs every frame: pruning comes before the empty check so finished effects stop drawing on
     * the frame they expire.
     */
    @Subscribe
    public void onRender3D(RenderWorldEvent event) {
        long now = System.currentTimeMillis();
        this.prune(now);

        if (this.ghosts.isEmpty() && this.rays.isEmpty() && this.particles.isEmpty() && this.lightnings.isEmpty()) {
            return;
        }

        // The push here is matched by exactly one pop on each of the two exits below.
        class_4587 stack = event.getStack();
        stack.method_22903();

        if (!this.ghosts.isEmpty()) {
            this.renderGhostModels(stack, now, event.getPartialTicks());
        }

        // Ghosts alone need no blend setup or buffer, so the stack is popped and the method leaves
        // early.
        if (this.rays.isEmpty() && this.particles.isEmpty() && this.lightnings.isEmpty()) {
            stack.method_22909();
            return;
        }

        RenderSystem.enableBlend();
        // Source alpha times colour is added onto what is already drawn, so overlapping glows
        // brighten instead of covering each other; destination alpha is kept as is.
        RenderSystem.blendFuncSeparate(
            GlStateManager.class_4535.SRC_ALPHA,
            GlStateManager.class_4534.ONE,
            GlStateManager.class_4535.ONE,
            GlStateManager.class_4534.ONE
        );
        RenderSystem.disableCull();
        // Depth test and depth writes are off so the glows show through terrain and bodies and
        // don't hide each other by draw order.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.setShaderTexture(0, BLOOM);
        RenderSystem.setShader(class_10142.field_53880);

        // One builder collects every quad from all three effect kinds; each render call only
        // appends to it.
        class_287 builder = class_289.method_1348().method_60827(
            class_293.class_5596.field_27382,
            class_290.field_1575
        );

        // Effects whose fade is at most 0.01 append nothing, so the builder can end this loop
        // empty.
        for (RayEffect ray : this.rays) {
            ray.render(stack, builder, now, this.getColor());
        }
        for (ParticleEffect particle : this.particles) {
            particle.render(stack, builder, now, this.getColor());
        }
        for (LightningEffect lightning : this.lightnings) {
            lightning.render(stack, builder, now, this.getColor());
        }

        // Drawn only when a buffer came back non-null; otherwise nothing is submitted for this
        // frame.
        class_9801 built = builder.method_60794();
        if (built != null) {
            class_286.method_43433(built);
        }

        // Restores the state changed above in reverse order, leaving blend, cull and depth as the
        // rest of the frame expects.
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        stack.method_22909();
    }

    /**
     * Draws each ghost as a tinted copy of its entity's model, using shader colour and ColorTint
     * set per ghost.
     */
    private void renderGhostModels(class_4587 matrices, long now, float tickDelta) {
        class_898 dispatcher = class_310.method_1551().method_1561();
        class_4597.class_4598 immediate = class_310.method_1551().method_22940().method_23000();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        // method_3948 is set to false while ghosts draw and put back to true in the finally block.
        dispatcher.method_3948(false);

        // The finally block restores the dispatcher flag, the tint, shader colour, culling and
        // blending even if a ghost's model throws while rendering.
        try {
            for (GhostEffect ghost : this.ghosts) {
                ghost.renderModel(matrices, immediate, dispatcher, now, tickDelta, this.getColor());
            }
            immediate.method_22993();
        } finally {
            dispatcher.method_3948(true);
            ColorTint.pop();
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderSystem.enableCull();
            RenderSystem.disableBlend();
        }
    }

    /**
     * Dropping all maps and lists means a re-enabled module starts with no stale hits, cooldowns
     * or half-played effects.
     */
    @Override
    public void onDisable() {
        super.onDisable();
        this.recentHits.clear();
        this.recentKills.clear();
        this.ghosts.clear();
        this.rays.clear();
        this.particles.clear();
        this.lightnings.clear();
    }

    /**
     * Requires both field_1724 and field_1687 to be present; with "Только игроки" on, only
     * class_1657 instances pass.
     */
    private boolean canUseEntity(class_1309 entity) {
        return class_310.method_1551().field_1724 != null
            && class_310.method_1551().field_1687 != null
            && entity != class_310.method_1551().field_1724
            && (!this.playersOnly.isValue() || entity instanceof class_1657);
    }

    /**
     * Boundary is inclusive: a hit exactly 8000 ms ago still counts, e.g. hit at 10000 and check
     * at 18000 gives 8000, which passes.
     */
    private boolean wasRecentlyHit(class_1309 entity) {
        Long hitTime = this.recentHits.get(entity.method_5667());
        return hitTime != null && System.currentTimeMillis() - hitTime <= HIT_MEMORY_MS;
    }

    /**
     * Single entry point for all modes; it stamps the kill time, consumes the hit and builds the
     * effect for the current mode.
     */
    private void trigger(class_1309 entity) {
        long now = System.currentTimeMillis();
        Long previous = this.recentKills.get(entity.method_5667());
        // E.g. a death event at 5000 and its packet at 5120 differ by 120, below 350, so the
        // second call returns here.
        if (previous != null && now - previous < KILL_COOLDOWN_MS) {
            return;
        }

        this.recentKills.put(entity.method_5667(), now);
        // Removing the hit means a later death of a reused UUID needs a fresh hit before it can
        // count again.
        this.recentHits.remove(entity.method_5667());

        // Settings are read once here, so changing a slider affects only effects started after the
        // change.
        if (this.mode.is("Призрак")) {
            this.ghosts.add(new GhostEffect(entity, now, seconds(this.lifetime)));
        } else if (this.mode.is("Лучи")) {
            this.rays.add(new RayEffect(
                entity,
                now,
                seconds(this.lifetime),
                Math.round(this.rayCount.getValue()),
                this.bulk.getValue(),
                this.rayHeight.getValue(),
                this.rayThickness.getValue(),
                this.spread.getValue()
            ));
        } else if (this.mode.is("Частицы")) {
            this.particles.add(new ParticleEffect(
                entity,
                now,
                seconds(this.lifetime),
                Math.round(this.particleCount.getValue()),
                this.particleSize.getValue(),
                this.spread.getValue(),
                this.gravity.isValue()
            ));
        } else {
            // The else branch covers "Молния", the only remaining mode string.
            this.spawnLightning(entity);
        }
    }

    private void spawnLightning(class_1309 entity) {
        // Bolt ends at 45 percent of method_17682 above the entity position, e.g. 0.81 up for a
        // height of 1.8.
        class_243 target = entity.method_19538().method_1031(0.0D, entity.method_17682() * 0.45D, 0.0D);
        // Start point sits 35 to 55 blocks above the target with up to one block of horizontal
        // offset, giving a slightly slanted bolt.
        class_243 start = target.method_1031(random(-1.0F, 1.0F), random(35.0F, 55.0F), random(-1.0F, 1.0F));
        this.lightnings.add(new LightningEffect(start, target, System.currentTimeMillis(), 1200L));

        // Besides the drawn bolt, a class_1538 is created with method_29498(true), placed at the
        // entity and added through method_53875.
        class_1538 lightning = new class_1538(class_1299.field_6112, class_310.method_1551().field_1687);
        lightning.method_29498(true);
        lightning.method_23327(entity.method_23317(), entity.method_23318(), entity.method_23321());
        class_310.method_1551().field_1687.method_53875(lightning);
        // Plays class_3417.field_14865 at the entity's block position with 0.6 and a random 0.8 to
        // 1.2 factor, so repeated kills don't sound identical.
        class_310.method_1551().field_1687.method_8396(
            class_310.method_1551().field_1724,
            class_2338.method_49637(entity.method_23317(), entity.method_23318(), entity.method_23321()),
            class_3417.field_14865,
            class_3419.field_15252,
            0.6F,
            random(0.8F, 1.2F)
        );
    }

    /**
     * Called once per frame from onRender3D with the same now used for drawing, so an effect is
     * removed exactly when isDead would return true.
     */
    private void prune(long now) {
        this.recentHits.entrySet().removeIf(entry -> now - entry.getValue() > HIT_MEMORY_MS);
        this.recentKills.entrySet().removeIf(entry -> now - entry.getValue() > 2000L);
        this.ghosts.removeIf(effect -> effect.isDead(now));
        this.rays.removeIf(effect -> effect.isDead(now));
        this.particles.removeIf(effect -> effect.isDead(now));
        this.lightnings.removeIf(effect -> effect.isDead(now));
    }

    private Color getColor() {
        return this.color.getColor();
    }

    /**
     * Converts a slider in seconds to milliseconds with a 100 ms floor, e.g. 1.40 gives 1400; the
     * floor also keeps progress from dividing by zero.
     */
    private static long seconds(SliderSetting setting) {
        return Math.max(100L, (long) (setting.getValue() * 1000.0F));
    }

    /**
     * Common lifetime bookkeeping; every subclass derives its progress from startedAt and
     * lifetimeMs.
     */
    private static abstract class Effect {
        final long startedAt;
        final long lifetimeMs;

        Effect(long startedAt, long lifetimeMs) {
            this.startedAt = startedAt;
            this.lifetimeMs = lifetimeMs;
        }

        /**
         * E.g. started at 1000 with 1400 ms life, it is dead from 2400 on.
         */
        boolean isDead(long now) {
            return now - this.startedAt >= this.lifetimeMs;
        }
    }

    /**
     * Replays the dead entity's own model at its death spot, rising and fading over the lifetime.
     */
    private static final class GhostEffect extends Effect {
        private final class_1309 entity;
        /**
         * Position captured at creation, so the ghost stays where the entity died even if the
         * entity reference moves later.
         */
        private final class_243 pos;

        GhostEffect(class_1309 entity, long startedAt, long lifetimeMs) {
            super(startedAt, lifetimeMs);
            this.entity = entity;
            this.pos = entity.method_19538();
        }

        void renderModel(
            class_4587 matrices,
            class_4597.class_4598 immediate,
            class_898 dispatcher,
            long now,
            float tickDelta,
            Color color
        ) {
            float progress = progress(now, this.startedAt, this.lifetimeMs);
            float fade = fade(progress);
            // At progress 0 fade is 0, so the first frame of every effect draws nothing.
            if (fade <= 0.01F) {
                return;
            }

            // Rise in blocks, easing to 1.35; at progress 0.5 easeOut gives 0.875, so the model
            // sits about 1.18 above its death spot.
            float lift = easeOut(progress) * 1.35F;
            // field_6213 and field_6235 on the live entity reference are set to 0 on every frame
            // before it is drawn.
            this.entity.field_6213 = 0;
            this.entity.field_6235 = 0;
            // Tint and shader colour both use the same alpha, at most 0.58 of the chosen colour.
            ColorTint.push(color, fade * 0.58F);
            RenderSystem.setShaderColor(
                color.getRed() / 255.0F,
                color.getGreen() / 255.0F,
                color.getBlue() / 255.0F,
                fade * 0.58F
            );
            dispatcher.method_62424(
                this.entity,
                this.pos.field_1352,
                this.pos.field_1351 + lift,
                this.pos.field_1350,
                tickDelta,
                matrices,
                immediate,
                ColorTint.getFullBrightLight()
            );
        }
    }

    /**
     * Vertical coloured strips with a brighter white core, plus ground glows, all placed at the
     * death spot and randomised once here.
     */
    private static final class RayEffect extends Effect {
        private final class_243 pos;
        private final List<RayStrip> strips = new ArrayList<>();
        private final List<RayGlow> glows = new ArrayList<>();

        RayEffect(
            class_1309 entity,
            long startedAt,
            long lifetimeMs,
            int count,
            float bulk,
            float height,
            float thickness,
            float spread
        ) {
            super(startedAt, lifetimeMs);
            this.pos = entity.method_19538();
            ThreadLocalRandom random = ThreadLocalRandom.current();
            // The count is passed to method_15340 with bounds 1 and 24, above the slider's own
            // range of 1 to 16.
            int stripCount = class_3532.method_15340(count, 1, 24);

            for (int i = 0; i < stripCount; i++) {
                this.strips.add(new RayStrip(
                    random.nextFloat(-spread, spread),
                    random.nextFloat(-spread, spread),
                    random.nextFloat(0.0F, 360.0F),
                    random.nextFloat(-130.0F, 130.0F),
                    thickness * random.nextFloat(0.70F, 1.50F) * (0.80F + bulk * 0.20F),
                    height * random.nextFloat(0.75F, 1.35F),
                    random.nextFloat(0.55F, 1.0F),
                    random.nextFloat(0.0F, 6.28F)
                ));
            }

            // Glow count is 2 + round(bulk * 2) with bounds 3 and 7: bulk 0.5 gives 3, bulk 1
            // gives 4, bulk 3 would give 8 and is held at 7.
            int glowCount = class_3532.method_15340(2 + Math.round(bulk * 2.0F), 3, 7);
            for (int i = 0; i < glowCount; i++) {
                this.glows.add(new RayGlow(
                    random.nextFloat(-spread * 0.6F, spread * 0.6F),
                    random.nextFloat(-spread * 0.6F, spread * 0.6F),
                    random.nextFloat(0.8F, 1.6F) + i * 0.18F,
                    random.nextFloat(0.35F, 0.8F),
                    random.nextFloat(0.0F, 360.0F),
                    random.nextFloat(0.0F, 6.28F)
                ));
            }
        }

        void render(class_4587 matrices, class_287 builder, long now, Color color) {
            float progress = progress(now, this.startedAt, this.lifetimeMs);
            float fade = fade(progress);
            if (fade <= 0.01F) {
                return;
            }

            // A shared phase advancing one radian every 240 ms; each glow and strip adds its own
            // random phase so they pulse out of step.
            double phase = now / 240.0D;
            for (RayGlow glow : this.glows) {
                // Glow size grows from 0.80 to 1.45 times its base with easing, with a pulse of
                // plus or minus 8 percent.
                float size = glow.size
                    * (0.80F + easeOut(progress) * 0.65F)
                    * (0.92F + 0.08F * (float) Math.sin(phase + glow.phase));
                // Each glow sits 0.03 above the base height and turns by its random angle plus up
                // to 120 degrees over the lifetime.
                matrices.method_22903();
                matrices.method_22904(
                    this.pos.field_1352 + glow.x,
                    this.pos.field_1351 + 0.03F,
                    this.pos.field_1350 + glow.z
                );
                matrices.method_22907(class_7833.field_40716.rotationDegrees(glow.rotation + progress * 120.0F));
                matrices.method_22907(class_7833.field_40714.rotationDegrees(90.0F));
                RenderHelper.drawImage(matrices, builder, -size, -size, 0.0D, size * 2.0F, size * 2.0F, alpha(color, fade * glow.alpha * 0.42F));
                // Smaller white core drawn 0.01 in front of the coloured disc at under half its
                // alpha, giving a hot centre.
                RenderHelper.drawImage(matrices, builder, -size * 0.45F, -size * 0.45F, 0.01F, size * 0.90F, size * 0.90F, white(fade * glow.alpha * 0.18F));
                matrices.method_22909();
            }

            for (RayStrip strip : this.strips) {
                // Strip pulse ranges from 0.82 to 1.06.
                float pulse = 0.94F + 0.12F * (float) Math.sin(phase * 1.4D + strip.phase);
                // Width grows from 0.55 to 1.10 times its base and height from 0.65 to 1.15 times,
                // both following easeOut of progress.
                float width = strip.width * (0.55F + easeOut(progress) * 0.55F) * pulse;
                float stripHeight = strip.height * (0.65F + easeOut(progress) * 0.50F);
                matrices.method_22903();
                matrices.method_22904(this.pos.field_1352 + strip.x, this.pos.field_1351, this.pos.field_1350 + strip.z);
                // Spin is a random amount up to 130 degrees either way, reached by the end of the
                // lifetime.
                matrices.method_22907(class_7833.field_40716.rotationDegrees(strip.rotation + strip.spin * progress));
                RenderHelper.drawImage(matrices, builder, -width * 0.5F, 0.0D, 0.0D, width, stripHeight, alpha(color, fade * strip.alpha * 0.76F));
                RenderHelper.drawImage(matrices, builder, -width * 0.18F, 0.0D, 0.01F, width * 0.36F, stripHeight, white(fade * strip.alpha * 0.42F));
                matrices.method_22909();
            }
        }

        private record RayStrip(float x, float z, float rotation, float spin, float width, float height, float alpha, float phase) {
        }

        private record RayGlow(float x, float z, float size, float alpha, float rotation, float phase) {
        }
    }

    /**
     * A burst of textured quads that start spread over the entity's body and move on straight
     * lines, optionally pulled down by a fixed gravity.
     */
    private static final class ParticleEffect extends Effect {
        private final List<Particle> particles = new ArrayList<>();

        ParticleEffect(
            class_1309 entity,
            long startedAt,
            long lifetimeMs,
            int count,
            float size,
            float spread,
            boolean gravity
        ) {
            super(startedAt, lifetimeMs);
            ThreadLocalRandom random = ThreadLocalRandom.current();
            class_243 base = entity.method_19538();
            // Width and height have floors of 0.6 and 1.0, so small entities still get a visible
            // cloud.
            float width = Math.max(0.6F, entity.method_17681());
            float height = Math.max(1.0F, entity.method_17682());
            // The count is passed to method_15340 with bounds 1 and 320.
            int particleCount = class_3532.method_15340(count, 1, 320);

            for (int i = 0; i < particleCount; i++) {
                float body = random.nextFloat();
                // Horizontal start range is plus or minus width times (0.60 + spread * 0.25), e.g.
                // width 0.6 and spread 0.65 gives about 0.46; the vertical start spans the full
                // height.
                class_243 start = base.method_1031(
                    random.nextFloat(-width * (0.60F + spread * 0.25F), width * (0.60F + spread * 0.25F)),
                    height * body,
                    random.nextFloat(-width * (0.60F + spread * 0.25F), width * (0.60F + spread * 0.25F))
                );
                // Horizontal speed scales with 0.5 + spread; with gravity the vertical speed is
                // always upward, 0.25 to 1.15, so particles rise and fall back.
                class_243 velocity = new class_243(
                    random.nextFloat(-0.70F, 0.70F) * (0.50F + spread),
                    gravity ? random.nextFloat(0.25F, 1.15F) : random.nextFloat(-0.45F, 0.90F),
                    random.nextFloat(-0.70F, 0.70F) * (0.50F + spread)
                );
                this.particles.add(new Particle(
                    start,
                    velocity,
                    size * random.nextFloat(0.65F, 1.75F),
                    gravity,
                    random.nextFloat(0.0F, 360.0F)
                ));
            }
        }

        void render(class_4587 matrices, class_287 builder, long now, Color color) {
            float progress = progress(now, this.startedAt, this.lifetimeMs);
            float fade = fade(progress);
            if (fade <= 0.01F) {
                return;
            }

            // Elapsed seconds drive a closed-form position, so a dropped frame doesn't change
            // where particles end up.
            float elapsed = (now - this.startedAt) / 1000.0F;
            for (Particle particle : this.particles) {
                class_243 position = particle.start.method_1019(particle.velocity.method_1021(elapsed));
                if (particle.gravity) {
                    // Subtracting 1.15 * t squared gives a parabola, e.g. a vertical speed of 1.15
                    // at t = 0.5 nets 0.575 - 0.2875 = 0.2875 above the start, the peak.
                    position = position.method_1031(0.0D, -1.15F * elapsed * elapsed, 0.0D);
                }

                // Radius shrinks from 1.40 times size at the start to 0.75 times at the end.
                float radius = particle.size * (0.75F + (1.0F - progress) * 0.65F);
                matrices.method_22903();
                matrices.method_22904(position.field_1352, position.field_1351, position.field_1350);
                // The rotation from method_24197 of the dispatcher is applied first, then the quad
                // spins by its own angle plus 180 degrees over the lifetime.
                matrices.method_22907(class_310.method_1551().method_1561().method_24197());
                matrices.method_22907(class_7833.field_40718.rotationDegrees(particle.rotation + progress * 180.0F));
                RenderHelper.drawImage(matrices, builder, -radius, -radius, 0.0D, radius * 2.0F, radius * 2.0F, alpha(color, fade * 0.72F));
                RenderHelper.drawImage(matrices, builder, -radius * 0.42F, -radius * 0.42F, 0.01F, radius * 0.84F, radius * 0.84F, white(fade * 0.35F));
                matrices.method_22909();
            }
        }

        private record Particle(class_243 start, class_243 velocity, float size, boolean gravity, float rotation) {
        }
    }

    private static final class LightningEffect extends Effect {
        private final List<class_243> points = new ArrayList<>();

        /**
         * Builds 58 points from start to end; i / 57 puts the first point exactly at start and the
         * last at end, each jittered by up to 0.25 sideways and 0.08 up or down.
         */
        LightningEffect(class_243 start, class_243 end, long startedAt, long lifetimeMs) {
            super(startedAt, lifetimeMs);
            for (int i = 0; i < 58; i++) {
                class_243 point = start.method_35590(end, i / 57.0F).method_1031(
                    random(-0.25F, 0.25F),
                    random(-0.08F, 0.08F),
                    random(-0.25F, 0.25F)
                );
                this.points.add(point);
            }
        }

        void render(class_4587 matrices, class_287 builder, long now, Color color) {
            float progress = progress(now, this.startedAt, this.lifetimeMs);
            // Unlike the other effects there is no fade-in: alpha starts at 1 and falls as (1 -
            // progress) squared, e.g. 0.25 at the halfway point, and nothing draws once progress
            // reaches 0.9.
            float alpha = (1.0F - progress) * (1.0F - progress);
            if (alpha <= 0.01F) {
                return;
            }

            // Size flicker of plus or minus 8 percent, one cycle about every 628 ms, applied to
            // all three disc layers together.
            float flicker = 0.92F + 0.08F * (float) Math.sin(now * 0.01D);
            float outer = 2.25F * flicker;
            float mid = 1.35F * flicker;
            float core = 0.58F * flicker;

            for (class_243 point : this.points) {
                matrices.method_22903();
                matrices.method_22904(point.field_1352, point.field_1351, point.field_1350);
                matrices.method_22907(class_310.method_1551().method_1561().method_24197());
                // Three stacked discs per point (outer colour, mid colour, white core) at offsets
                // 0, 0.01 and 0.02, brighter toward the centre.
                RenderHelper.drawImage(matrices, builder, -outer, -outer, 0.0D, outer * 2.0F, outer * 2.0F, alpha(color, alpha * 0.18F));
                RenderHelper.drawImage(matrices, builder, -mid, -mid, 0.01F, mid * 2.0F, mid * 2.0F, alpha(color, alpha * 0.42F));
                RenderHelper.drawImage(matrices, builder, -core, -core, 0.02F, core * 2.0F, core * 2.0F, white(alpha * 0.88F));
                matrices.method_22909();
            }
        }
    }

    /**
     * Age as a fraction of the lifetime, with bounds 0 and 1 given to method_15363, e.g. 700 ms
     * into 1400 gives 0.5.
     */
    private static float progress(long now, long startedAt, long lifetimeMs) {
        return class_3532.method_15363((float) (now - startedAt) / (float) lifetimeMs, 0.0F, 1.0F);
    }

    /**
     * Cubic ease-out: fast at first, flat near 1; easeOut(0.5) = 1 - 0.125 = 0.875.
     */
    private static float easeOut(float value) {
        float f = 1.0F - value;
        return 1.0F - f * f * f;
    }

    /**
     * Rises over the first 18 percent of the lifetime and falls over the last 32 percent; e.g. at
     * progress 0.09, in is 0.5 and eases to 0.875 while out is already 1, and at progress 0.84 the
     * value is 0.16 / 0.32 = 0.5.
     */
    private static float fade(float progress) {
        float in = class_3532.method_15363(progress / 0.18F, 0.0F, 1.0F);
        float out = class_3532.method_15363((1.0F - progress) / 0.32F, 0.0F, 1.0F);
        return easeOut(in) * out;
    }

    /**
     * Uniform float from min up to max, drawn from the calling thread's random source.
     */
    private static float random(float min, float max) {
        return ThreadLocalRandom.current().nextFloat(min, max);
    }

    /**
     * Keeps the RGB of the colour and replaces its alpha: a 0 to 1 value is scaled to 0 to 255
     * with those bounds, e.g. 0.5 gives 128.
     */
    private static Color alpha(Color color, float alpha) {
        int a = class_3532.method_15340(Math.round(alpha * 255.0F), 0, 255);
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), a);
    }

    /**
     * Same alpha conversion as alpha(), always on pure white, used for the bright core quads.
     */
    private static Color white(float alpha) {
        int a = class_3532.method_15340(Math.round(alpha * 255.0F), 0, 255);
        return new Color(255, 255, 255, a);
    }
}
