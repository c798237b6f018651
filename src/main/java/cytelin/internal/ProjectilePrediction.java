/*
 * Draws a predicted flight path, plus a sphere where it ends, for the projectile held in either
 * hand and for live projectiles the player owns within 96 blocks. On each world render event, both
 * collectors build paths by stepping a simple per-tick model (add velocity, raycast blocks then
 * entities, apply drag and gravity) for up to 300 ticks. onRender3D then draws every path as line
 * segments and a translucent sphere at each impact. The sphere uses the player-hit colour when the
 * struck entity is a class_1657. Four settings registered in the constructor supply the colours
 * and sphere radius.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10142;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1685;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1771;
import net.minecraft.class_1776;
import net.minecraft.class_1779;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1803;
import net.minecraft.class_1823;
import net.minecraft.class_1828;
import net.minecraft.class_1835;
import net.minecraft.class_1893;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3966;
import net.minecraft.class_4587;
import net.minecraft.class_6880;
import net.minecraft.class_9239;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.joml.Matrix4f;

public class ProjectilePrediction extends ModuleBase {

    /**
     * Upper bound on simulated ticks per path, which also caps each path at 301 points.
     */
    private static final int MAX_TICKS = 300;
    /**
     * Longitude slices and latitude bands of the drawn sphere: 14 bands × 29 slice columns × 2
     * vertices = 812 vertices per sphere.
     */
    private static final int SPHERE_SEGMENTS = 28;
    private static final int SPHERE_STACKS = 14;

    private final ColorSetting hitSphereColor =
            new ColorSetting("Цвет шара по игроку");
    private final ColorSetting sphereColor =
            new ColorSetting("Цвет шара");
    private final ColorSetting rayColor =
            new ColorSetting("Цвет луча");
    private final SliderSetting sphereSize =
            new SliderSetting("Размер шара", 0.35F, 0.1F, 1.5F);

    public ProjectilePrediction() {
        super();
        this.setName("Prediction");
        this.setDescription("Predicts projectile trajectory and highlights player hits");

        // Default colours; alpha 190/230 here matches the fallback alphas used in onRender3D.
        hitSphereColor.setCustomColor(new Color(255, 80, 80, 190));
        sphereColor.setCustomColor(new Color(129, 135, 255, 190));
        rayColor.setCustomColor(new Color(129, 135, 255, 230));

        this.setup(hitSphereColor, sphereColor, rayColor, sphereSize);
    }

    @Subscribe
    public void onRender3D(RenderWorldEvent event) {
        // Both the player and the world are dereferenced by every collector and by predict, so
        // nothing runs until both exist.
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) {
            return;
        }

        List<PredictionResult> predictions = new ArrayList<>();
        // Held prediction is collected first, so it is drawn before any in-flight ones.
        collectHeldPrediction(predictions, event.getPartialTicks());
        collectOwnProjectilePredictions(predictions, event.getPartialTicks());

        if (predictions.isEmpty()) {
            return;
        }

        // Settings colours that are fully opaque are drawn with these fallback alphas instead; a
        // colour with its own alpha keeps it.
        int rayColorValue = argb(rayColor.getColor(), 230);
        Color baseSphereColor = withAlpha(sphereColor.getColor(), 190);
        Color playerSphereColor = withAlpha(hitSphereColor.getColor(), 190);

        for (PredictionResult prediction : predictions) {
            boolean playerHit = prediction.entity() instanceof class_1657;
            renderPath(prediction.path(), rayColorValue);

            // Results of type field_1333 come from a path that ran out of ticks or fell below the
            // world floor, so only the line is drawn and no sphere.
            if (prediction.impact() == null || prediction.type() == class_239.class_240.field_1333) {
                continue;
            }

            renderSphere(
                    event.getStack(),
                    prediction.impact(),
                    sphereSize.getValue(),
                    playerHit ? playerSphereColor : baseSphereColor
            );
        }
    }

    /**
     * Predicts the shot the player would fire now from the main hand, or the off hand if the main
     * hand holds nothing throwable.
     */
    private void collectHeldPrediction(List<PredictionResult> predictions, float partialTicks) {
        class_1799 stack = pickThrowable(
                class_310.method_1551().field_1724.method_6047(),
                class_310.method_1551().field_1724.method_6079()
        );
        ProjectileType type = classifyHeldStack(stack);
        if (type == ProjectileType.NONE) {
            return;
        }

        // A bow is only predicted while it is being drawn, and only when the active item matches
        // the chosen stack, so an idle bow in hand shows nothing.
        if (type == ProjectileType.BOW) {
            class_1799 activeItem = class_310.method_1551().field_1724.method_6030();
            if (!class_310.method_1551().field_1724.method_6115() || activeItem == null || !class_1799.method_31577(activeItem, stack)) {
                return;
            }
        }

        // Zero velocity covers an unloaded crossbow and a bow with no draw yet, which ends the
        // method without a path.
        double initialVelocity = initialVelocity(type, stack, partialTicks);
        if (initialVelocity <= 0.0) {
            return;
        }

        class_243 start = class_310.method_1551().field_1724.method_5836(partialTicks);
        class_243 look = class_310.method_1551().field_1724.method_5828(partialTicks);
        // Per-tick downward acceleration; snowballs, eggs and ender pearls fall through to 0.03.
        double gravity = switch (type) {
            case TRIDENT, BOW, CROSSBOW, POTION -> 0.05;
            case EXPERIENCE_BOTTLE -> 0.07;
            default -> 0.03;
        };

        // With multishot each of the three yawed directions gets its own path, and the method
        // returns so no fourth, centred path is added.
        if (type == ProjectileType.CROSSBOW && hasMultishot(stack)) {
            // Multishot fires three projectiles spread by ten degrees of yaw
            float[] offsets = {-10.0F, 0.0F, 10.0F};
            for (float offset : offsets) {
                PredictionResult prediction = predict(
                        start,
                        rotateLookYaw(look, offset).method_1021(initialVelocity),
                        gravity,
                        false,
                        class_310.method_1551().field_1724
                );
                if (prediction != null && prediction.path().size() > 1) {
                    predictions.add(prediction);
                }
            }
            return;
        }

        // Only tridents get the flag that keeps their drag unchanged in water.
        PredictionResult prediction = predict(
                start,
                look.method_1021(initialVelocity),
                gravity,
                type == ProjectileType.TRIDENT,
                class_310.method_1551().field_1724
        );
        if (prediction != null && prediction.path().size() > 1) {
            predictions.add(prediction);
        }
    }

    private void collectOwnProjectilePredictions(List<PredictionResult> predictions, float partialTicks) {
        // Scan volume is the player's bounding box grown by 96 in every direction.
        class_238 scanBox = class_310.method_1551().field_1724.method_5829().method_1014(96.0);
        for (class_1676 projectile : class_310.method_1551().field_1687.method_8390(class_1676.class, scanBox, this::isOwnLiveProjectile)) {
            // Start is interpolated between the previous and current tick positions by
            // partialTicks, so the path begins where the projectile is drawn this frame.
            class_243 start = new class_243(
                    class_3532.method_16436(partialTicks, projectile.field_6038, projectile.method_23317()),
                    class_3532.method_16436(partialTicks, projectile.field_5971, projectile.method_23318()),
                    class_3532.method_16436(partialTicks, projectile.field_5989, projectile.method_23321())
            );
            class_243 velocity = projectile.method_18798();
            // Squared speed below 0.0001 (speed under 0.01) is treated as stuck or resting and
            // skipped.
            if (velocity.method_1027() < 0.0001) {
                continue;
            }

            // The projectile's own velocity is used as-is; gravity is 0.05 for class_1665
            // instances and 0.03 otherwise, and its owner is excluded from hits.
            PredictionResult prediction = predict(
                    start,
                    velocity,
                    projectile instanceof class_1665 ? 0.05 : 0.03,
                    projectile instanceof class_1685,
                    projectile.method_24921()
            );
            if (prediction != null && prediction.path().size() > 1) {
                predictions.add(prediction);
            }
        }
    }

    /**
     * Removed or no-longer-alive projectiles are rejected before the owner check.
     */
    private boolean isOwnLiveProjectile(class_1676 projectile) {
        if (projectile == null || projectile.method_31481() || !projectile.method_5805()) {
            return false;
        }

        // Ownership is decided by comparing method_5628 values, not object identity.
        class_1297 owner = projectile.method_24921();
        return owner != null
                && class_310.method_1551().field_1724 != null
                && owner.method_5628() == class_310.method_1551().field_1724.method_5628();
    }

    /**
     * Returns the path from startPos to the first entity hit, block hit, fall below the floor, or
     * the end of MAX_TICKS. Every return adds at least one point after the start, so paths hold at
     * least two points.
     */
    private PredictionResult predict(class_243 startPos, class_243 startVelocity, double gravity, boolean trident, class_1297 ignoredOwner) {
        class_243 position = startPos;
        class_243 velocity = startVelocity;
        List<class_243> path = new ArrayList<>();
        path.add(position);

        for (int tick = 0; tick < MAX_TICKS; tick++) {
            // Position advances by the full velocity first; drag and gravity are applied only
            // after the step, at the end of the tick.
            class_243 nextPosition = position.method_1019(velocity);
            // The owner (or the player when none is given) is passed to the block raycast context.
            class_239 blockResult = class_310.method_1551().field_1687.method_17742(new class_3959(
                    position,
                    nextPosition,
                    class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348,
                    ignoredOwner == null ? class_310.method_1551().field_1724 : ignoredOwner
            ));

            // Entities are searched only up to the block hit within the same step, so an entity
            // beyond a wall crossed in the same step is never reported.
            boolean blockHit = blockResult.method_17783() != class_239.class_240.field_1333;
            class_3966 entityResult = raycastEntity(
                    ignoredOwner == null ? class_310.method_1551().field_1724 : ignoredOwner,
                    position,
                    blockHit ? blockResult.method_17784() : nextPosition
            );
            // Entity hits are checked before block hits so that, when both occur in one step, the
            // nearer entity (which must lie before the block point) wins.
            if (entityResult != null && entityResult.method_17782() != null) {
                path.add(entityResult.method_17784());
                return new PredictionResult(path, entityResult.method_17784(), class_239.class_240.field_1331, entityResult.method_17782());
            }

            if (blockHit) {
                path.add(blockResult.method_17784());
                return new PredictionResult(path, blockResult.method_17784(), blockResult.method_17783(), null);
            }

            // The step's start position is kept to sample the block used for the water test.
            class_243 previousPosition = position;
            position = nextPosition;
            path.add(position);

            // Paths end 32 blocks below the world's minimum height; e.g. with a minimum of -64 the
            // cut-off is y < -96.
            if (position.field_1351 < (double) class_310.method_1551().field_1687.method_31607() - 32.0) {
                return new PredictionResult(path, position, class_239.class_240.field_1333, null);
            }

            // Water is tested at the block the step started from, not where it ended.
            class_2338 blockPos = class_2338.method_49638(previousPosition);
            boolean inWater = class_310.method_1551().field_1687.method_8320(blockPos).method_26227().method_15767(class_3486.field_15517);
            // Tridents keep their drag in water, other projectiles slow down
            float drag = trident ? 0.99F : (inWater ? 0.80F : 0.99F);
            // Drag multiplies before gravity subtracts; e.g. vertical velocity 0 with gravity 0.05
            // becomes -0.05 after one dry tick, then -0.05×0.99-0.05 = -0.0995.
            velocity = velocity.method_1021(drag).method_1031(0.0, -gravity, 0.0);
        }

        // Reached only after all 300 ticks with no hit, the below-floor cut-off, or any return.
        return new PredictionResult(path, position, class_239.class_240.field_1333, null);
    }

    private class_3966 raycastEntity(class_1297 owner, class_243 start, class_243 end) {
        // Candidate box spans the segment and is grown by 1 on each side so entities overlapping
        // the line but outside the raw segment box are considered.
        class_238 box = new class_238(start, end).method_1014(1.0);
        // Candidates must be class_1309 instances, neither the player nor the owner, alive, not
        // method_7325, and either not method_5767 or also method_5851.
        return class_1675.method_18075(owner, start, end, box, entity ->
                entity instanceof class_1309
                        && entity != class_310.method_1551().field_1724
                        && entity != owner
                        && entity.method_5805()
                        && !entity.method_7325()
                        && (!entity.method_5767() || entity.method_5851()),
                start.method_1025(end) + 1.0E-7
        );
    }

    private class_1799 pickThrowable(class_1799 mainHand, class_1799 offHand) {
        if (classifyHeldStack(mainHand) != ProjectileType.NONE) {
            return mainHand;
        }
        if (classifyHeldStack(offHand) != ProjectileType.NONE) {
            return offHand;
        }
        // Falls back to the empty stack so classifyHeldStack yields NONE and the caller returns.
        return class_1799.field_8037;
    }

    private ProjectileType classifyHeldStack(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return ProjectileType.NONE;
        }

        class_1792 item = stack.method_7909();
        // class_9239 is checked before all other types, so any item of that type returns NONE even
        // if it would match a later check.
        if (item instanceof class_9239) {
            return ProjectileType.NONE;
        }
        if (item instanceof class_1823) {
            return ProjectileType.SNOWBALL;
        }
        if (item instanceof class_1771) {
            return ProjectileType.EGG;
        }
        if (item instanceof class_1776) {
            return ProjectileType.ENDER_PEARL;
        }
        if (item instanceof class_1779) {
            return ProjectileType.EXPERIENCE_BOTTLE;
        }
        if (item instanceof class_1828 || item instanceof class_1803) {
            return ProjectileType.POTION;
        }
        if (item instanceof class_1835) {
            return ProjectileType.TRIDENT;
        }
        if (item instanceof class_1753) {
            return ProjectileType.BOW;
        }
        if (item instanceof class_1764) {
            return ProjectileType.CROSSBOW;
        }
        return ProjectileType.NONE;
    }

    private double initialVelocity(ProjectileType type, class_1799 stack, float partialTicks) {
        return switch (type) {
            case SNOWBALL, EGG, ENDER_PEARL -> 1.5;
            case EXPERIENCE_BOTTLE -> 0.7;
            case POTION -> 0.5;
            case TRIDENT -> 2.5;
            // Draw strength is (method_6048 + partialTicks) / 20 clamped to 0..1, times 3; e.g. 10
            // ticks plus 0.5 gives 0.525 × 3 = 1.575, and 20 or more ticks gives the full 3.0.
            case BOW -> 3.0 * class_3532.method_15363(
                    (class_310.method_1551().field_1724.method_6048() + partialTicks) / 20.0F,
                    0.0F,
                    1.0F
            );
            // Only a crossbow for which method_7781 is true yields a velocity; otherwise 0 stops
            // the prediction.
            case CROSSBOW -> class_1764.method_7781(stack) ? 3.15 : 0.0;
            default -> 0.0;
        };
    }

    private boolean hasMultishot(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return false;
        }

        // A stack without the enchantment component reads as the empty default, so the loop finds
        // nothing and returns false.
        class_9304 enchantments = stack.method_57825(class_9334.field_49633, class_9304.field_49385);
        for (class_6880<net.minecraft.class_1887> enchantment : enchantments.method_57534()) {
            // Multishot counts only when its level is positive.
            if (enchantment.method_40225(class_1893.field_9108) && enchantments.method_57536(enchantment) > 0) {
                return true;
            }
        }
        return false;
    }

    private class_243 rotateLookYaw(class_243 look, float yawDegrees) {
        double radians = Math.toRadians(yawDegrees);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        // Rotation about the vertical axis keeps y; e.g. look (0, 0, 1) with +10° gives x = sin
        // 10° ≈ 0.174, z = cos 10° ≈ 0.985.
        double x = look.field_1352 * cos + look.field_1350 * sin;
        double z = -look.field_1352 * sin + look.field_1350 * cos;
        // Normalising keeps the result unit length so the caller's velocity scaling stays correct.
        return new class_243(x, look.field_1351, z).method_1029();
    }

    private void renderPath(List<class_243> path, int color) {
        if (path == null || path.size() < 2) {
            return;
        }

        // Each consecutive point pair becomes one 2-pixel line; a path of n points draws n-1
        // segments.
        for (int i = 0; i < path.size() - 1; i++) {
            WorldShapes.drawLine(
                    path.get(i),
                    path.get(i + 1),
                    color,
                    2.0F,
                    false
            );
        }
    }

    private void renderSphere(class_4587 matrices, class_243 center, float radius, Color color) {
        RenderSystem.enableBlend();
        RenderSystem.blendFuncSeparate(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA, GlStateManager.class_4535.ONE, GlStateManager.class_4534.ZERO);
        RenderSystem.disableCull();
        // Depth test and depth writes are off so the sphere stays visible through blocks and does
        // not hide what is drawn after it.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.setShader(class_10142.field_53876);

        Matrix4f matrix4f = matrices.method_23760().method_23761();
        // One buffer is started per sphere and submitted at the end of this method.
        class_287 buffer = class_289.method_1348().method_60827(class_293.class_5596.field_27380, class_290.field_1576);
        float r = color.getRed() / 255.0F;
        float g = color.getGreen() / 255.0F;
        float b = color.getBlue() / 255.0F;
        float a = color.getAlpha() / 255.0F;

        // Each latitude band runs from phi1 to phi2, together spanning -π/2 (bottom pole) to π/2
        // (top pole).
        for (int stack = 0; stack < SPHERE_STACKS; stack++) {
            float phi1 = (float) (-Math.PI / 2.0 + (Math.PI * stack) / SPHERE_STACKS);
            float phi2 = (float) (-Math.PI / 2.0 + (Math.PI * (stack + 1)) / SPHERE_STACKS);

            // slice runs to SPHERE_SEGMENTS inclusive so the last pair repeats theta 0 at 2π and
            // closes each band.
            for (int slice = 0; slice <= SPHERE_SEGMENTS; slice++) {
                float theta = (float) ((2.0 * Math.PI * slice) / SPHERE_SEGMENTS);
                addSphereVertex(buffer, matrix4f, center, radius, theta, phi1, r, g, b, a);
                addSphereVertex(buffer, matrix4f, center, radius, theta, phi2, r, g, b, a);
            }
        }

        // Afterwards depth, culling and blending are set to fixed values (depth on, cull on, blend
        // off), not to whatever they were before the call.
        class_286.method_43433(buffer.method_60800());
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }

    /**
     * Converts latitude phi and longitude theta to a point on the sphere; e.g. phi = -π/2 gives
     * cosPhi = 0 and y = center y - radius, the bottom pole.
     */
    private void addSphereVertex(class_287 buffer, Matrix4f matrix4f, class_243 center, float radius, float theta, float phi, float r, float g, float b, float a) {
        float cosPhi = (float) Math.cos(phi);
        float x = (float) center.field_1352 + radius * cosPhi * (float) Math.cos(theta);
        float y = (float) center.field_1351 + radius * (float) Math.sin(phi);
        float z = (float) center.field_1350 + radius * cosPhi * (float) Math.sin(theta);
        buffer.method_22918(matrix4f, x, y, z).method_22915(r, g, b, a);
    }

    private int argb(Color color, int fallbackAlpha) {
        Color safeColor = color == null ? Color.WHITE : color;
        int alpha = safeColor.getAlpha() == 255 ? fallbackAlpha : safeColor.getAlpha();
        // Alpha is clamped to 0..255, shifted into the top byte, and joined with the colour's RGB
        // bits; e.g. opaque white with fallback 230 gives 0xE6FFFFFF.
        return (class_3532.method_15340(alpha, 0, 255) << 24) | (safeColor.getRGB() & 0x00FFFFFF);
    }

    /**
     * Same alpha rule as argb, but returned as a Color for the sphere's float channels.
     */
    private Color withAlpha(Color color, int fallbackAlpha) {
        Color safeColor = color == null ? Color.WHITE : color;
        int alpha = safeColor.getAlpha() == 255 ? fallbackAlpha : safeColor.getAlpha();
        return new Color(safeColor.getRed(), safeColor.getGreen(), safeColor.getBlue(), class_3532.method_15340(alpha, 0, 255));
    }

    private enum ProjectileType {
        NONE,
        SNOWBALL,
        EGG,
        ENDER_PEARL,
        EXPERIENCE_BOTTLE,
        POTION,
        TRIDENT,
        BOW,
        CROSSBOW
    }

    /**
     * impact is the last path point; entity is set only for entity hits, and type is field_1331
     * for those, the block result's type for block hits, or field_1333 otherwise.
     */
    private record PredictionResult(List<class_243> path, class_243 impact, class_239.class_240 type, class_1297 entity) {
    }
}
