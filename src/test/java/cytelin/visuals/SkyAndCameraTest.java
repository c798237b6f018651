/*
 * Boots one game with five modules bound to keys through a loaded config, then switches each one
 * by its key and checks what the game reads afterwards: the player's effects, the world's sky
 * colour, the projection matrix, world-pass vertex counts, tab visibility and the camera's
 * distance. All tests share the game and the cached player from the boot, so each test switches
 * its module back off before it ends, leaving the next test a game without it.
 */
package cytelin.visuals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;

import cytelin.internal.SkyFogModule;
import cytelin.internal.FrameRateController;
import cytelin.internal.SmoothAnimations;
import cytelin.mixin.InGameHudMixin;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_243;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;
import standin.Play;

/** Modules that change what the game reads for the picture: light, sky, projection, the blur pass, eased camera and tab. */
class SkyAndCameraTest {
    /**
     * Booted once for the class; every test drives this same game.
     */
    static Launcher game;
    /**
     * Cached player; the full bright test reassigns it after joining again, because the join
     * replaces the client's player field.
     */
    static class_746 player;

    @BeforeAll
    static void boot() {
        // F13 Full Bright, F14 Ambience (comets on), F15 Aspect Ratio (4:3), F16 Motion Blur, F17 Animations (all four).
        game = Visuals.boot("{\"FullBright\":{\"key\":302},\"Ambience\":{\"key\":303,\"settings\":{\"Кометы\":true}},"
                + "\"AspectRatio\":{\"key\":304,\"settings\":{\"Режим\":\"4:3\"}},\"MotionBlur\":{\"key\":305},"
                + "\"Animations\":{\"key\":306,\"settings\":{\"Настройки\":{\"Плавный таб\":true,\"Плавный F5\":true,"
                + "\"Плавный Инвентарь\":true,\"Плавный чат\":true}}}}");
        // The boot has already joined a world, so the client's player field is set by now.
        player = game.client.field_1724;
    }

    @Test
    void fullBrightKeepsNightVisionOnThePlayerWhileOn() {
        // Fifty ticks pass with the module on, so a one-time grant would have counted down by
        // then.
        Play.run(game, "key F13", "tick 50");
        class_1293 effect = player.method_6112(class_1294.field_5925);
        assertEquals(1336, effect.method_5584(), "given again every tick");
        Play.run(game, "key F13");
        // Switching off removes the effect at once rather than leaving it to run out.
        assertNull(player.method_6112(class_1294.field_5925));

        // Switched off out of a world (no player), it gives none after joining again.
        Play.run(game, "key F13");
        // Clearing both the player and the world fields leaves the game out of a world, so the
        // switch-off below finds no player to take the effect from.
        game.client.field_1724 = null;
        game.client.field_1687 = null;
        Play.run(game, "key F13", "join", "tick 3");
        // The join made a new player; refresh the cache for this and later tests.
        player = game.client.field_1724;
        // No effect here shows the module stayed off through the join.
        assertNull(player.method_6112(class_1294.field_5925));
    }

    @Test
    void ambienceColoursTheSkyLightsThePlayerAndFliesComets() {
        // The vanilla colour, sampled at the origin with partial tick 1.0, for comparing after the
        // module has been on and then off.
        int vanillaSky = game.client.field_1687.getSkyColor(new class_243(0, 0, 0), 1.0F);
        long noComets = Visuals.drawnInWorld(game);
        // One tick lets the module apply its colour and its own effect.
        Play.run(game, "key F14", "tick");
        int chosen = ((SkyFogModule) Visuals.module("Ambience")).getSkyColorRgb();
        assertNotEquals(vanillaSky, chosen);
        // The world's sky colour query now returns the module's chosen colour.
        assertEquals(chosen, game.client.field_1687.getSkyColor(new class_243(0, 0, 0), 1.0F));
        assertEquals(599, player.method_6112(class_1294.field_5925).method_5584(), "600 ticks, one gone");
        assertTrue(Visuals.drawnInWorld(game) > noComets, "a comet and its sparks");
        Play.run(game, "key F14");
        assertEquals(vanillaSky, game.client.field_1687.getSkyColor(new class_243(0, 0, 0), 1.0F));
        assertNull(player.method_6112(class_1294.field_5925));
        // Back to the baseline count once off: no comet is left drawing.
        assertEquals(noComets, Visuals.drawnInWorld(game));
    }

    @Test
    void ambienceLeavesANightVisionItDidNotGive() {
        // An effect given before Ambience, running longer than Ambience's own 600 ticks.
        player.method_6092(new class_1293(class_1294.field_5925, 3000, 1));
        Play.run(game, "key F14", "tick", "key F14");
        // After one tick on and the switch-off, it still counts down from 3000, so the module
        // neither overwrote nor removed it.
        assertEquals(2999, player.method_6112(class_1294.field_5925).method_5584());
        // Removed by hand so later tests start without it.
        player.method_6016(class_1294.field_5925);
    }

    @Test
    void aspectRatioRebuildsTheWorldProjection() {
        // A world frame runs first so the projection matrix read next is the one this frame set.
        Visuals.drawnInWorld(game);
        assertEquals(16F / 9F, aspect(RenderSystem.getProjectionMatrix()), 1e-4);
        Play.run(game, "key F15");
        Visuals.drawnInWorld(game);
        assertEquals(4F / 3F, aspect(RenderSystem.getProjectionMatrix()), 1e-4);
        Play.run(game, "key F15");
        Visuals.drawnInWorld(game);
        assertEquals(16F / 9F, aspect(RenderSystem.getProjectionMatrix()), 1e-4);
    }

    @Test
    void motionBlurBlendsTheLastFrameOverEachNewOne() {
        long plain = Visuals.drawnInWorld(game);
        // The first frame after enabling only captures the history, so the extra quad shows up
        // from the second frame on.
        Play.run(game, "key F16");
        assertEquals(plain, Visuals.drawnInWorld(game), "the first frame only becomes the history");
        assertEquals(4, Visuals.drawnInWorld(game) - plain, "the history drawn over the frame as one quad");
        Play.run(game, "key F16");
        assertEquals(plain, Visuals.drawnInWorld(game));
    }

    @Test
    void animationsEaseTheTabListOutAndTheThirdPersonCameraBack() {
        // The same instance the module updates; its tab state is read after each batch of frames.
        SmoothAnimations animations = SmoothAnimations.getInstance();
        Play.run(game, "key F17", "press TAB");
        hudFrames(3);
        Play.run(game, "release TAB");
        // One frame after release is too short for the fade to finish.
        hudFrames(1);
        assertTrue(animations.isTabVisible(), "still fading out");
        // Thirty more frames, half a second at 1/60 s each, let the fade complete.
        hudFrames(30);
        assertFalse(animations.isTabVisible());

        Play.run(game, "key F5");
        worldFrames(1);
        // Measured from the point method_5836 gives at partial tick 1.0; it then eases out to 4.0
        // over the next 40 frames.
        assertEquals(0.35, cameraDistance(), 0.01, "starts close to the player");
        worldFrames(40);
        assertEquals(4.0, cameraDistance(), 0.01);
        // Two more F5 presses and F17 leave the perspective and the module as the test found them.
        Play.run(game, "key F5", "key F5", "key F17");
    }

    /** The HUD part of frames as the launcher's frame runs it, 1/60 s apart (the easing goes by the frame time). */
    private static void hudFrames(int n) {
        class_329 hud = game.client.field_1705;
        for (int i = 0; i < n; i++) {
            // Set before every frame because the easing steps by this frame time.
            FrameRateController.frameDelta = 1 / 60F;
            class_332 context = new class_332(game.client.method_22683().method_4486(), game.client.method_22683().method_4502());
            // The sync hook runs before the HUD renders and the render hook after it, so the tab
            // state is updated before the frame draws.
            Launcher.hook(InGameHudMixin.class, hud, "CyteLin$syncTabState", context, new class_9779(1.0F), new CallbackInfo("render", false));
            hud.render(context, new class_9779(1.0F));
            Launcher.hook(InGameHudMixin.class, hud, "render", context, new class_9779(1.0F), new CallbackInfo("render", false));
        }
    }

    /** The world part of frames (the camera follows the player there), 1/60 s apart. */
    private static void worldFrames(int n) {
        for (int i = 0; i < n; i++) {
            FrameRateController.frameDelta = 1 / 60F;
            Visuals.drawnInWorld(game);
        }
    }

    private static double cameraDistance() {
        // Distance from the camera's position to the player's point at partial tick 1.0.
        return game.client.field_1773.method_19418().method_19326().method_1022(player.method_5836(1.0F));
    }

    private static float aspect(Matrix4f projection) {
        // For a perspective matrix m11 is the focal scale and m00 that scale divided by the
        // aspect, so their ratio is the aspect; at 4:3, m00 = 0.75 × m11, giving 1.333.
        return projection.m11() / projection.m00();
    }
}
