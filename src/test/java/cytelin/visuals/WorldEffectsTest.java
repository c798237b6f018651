/*
 * Seven world-pass modules are bound to keypad keys; each test switches its module on, acts on the
 * game (spawns, shots, statuses, walking, ticks) and compares the world pass's vertex count with a
 * baseline taken before. The game, with Bob spawned beside the player, is shared by all tests, and
 * two extra configs written at boot are loaded by chat mid-test to change a module's settings.
 * After each test every module is switched off, even when an assertion failed, so no module leaks
 * into the next test.
 */
package cytelin.visuals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Field;
import java.util.List;

import cytelin.internal.ParticlesModule;
import cytelin.internal.CyteLin;

import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import standin.Launcher;
import standin.Play;

/** Visuals that draw in the world pass: what each reacts to on the stand-in game, and what a frame then draws. */
class WorldEffectsTest {
    static Launcher game;

    @BeforeAll
    static void boot() {
        // Keypad keys: 1 Prediction, 2 Target ESP, 3 Trails, 4 Totem Particles, 5 3D Hands, 6 World Particles, 7 Particles.
        game = Visuals.boot("{\"Prediction\":{\"key\":321},\"TargetESP\":{\"key\":322},\"Trails\":{\"key\":323},"
                + "\"TotemParticles\":{\"key\":324},\"3DHands\":{\"key\":325},\"WorldParticles\":{\"key\":326},\"Particles\":{\"key\":327}}");
        // Bob stands two blocks to the player's +X; the player looks along +Z.
        Play.run(game, "spawn Bob");
        // Written now but loaded only by a chat command inside a test, which replaces World
        // Particles' mode with rain.
        Visuals.config(game, "rain", "{\"WorldParticles\":{\"settings\":{\"Режим\":\"Дождь\"}}}");
        // Loaded mid-test to turn on the jump and arrow triggers, which are off in the boot
        // config.
        Visuals.config(game, "triggers", "{\"Particles\":{\"settings\":{\"Тип\":{\"Удары\":true,\"Прыжки\":true,\"Стрелы\":true}}}}");
    }

    @AfterEach
    void offAgainEvenAfterAFailure() {
        // Disables every module, including ones this test never touched; it runs even after a
        // failed assertion.
        CyteLin.getInstance().getModuleManager().getModules().forEach(m -> m.setEnable(false));
    }

    @Test
    void predictionDrawsThePathsOfTheHeldThrowableAndOfTheArrowInFlightWithASphereWhereEachLands() {
        Play.run(game, "key KP_1");
        // Baseline with Prediction on but nothing held: no path is drawn.
        long nothing = Visuals.drawnInWorld(game);
        // Two vertices per step of the snowball's path.
        Play.run(game, "give snowball");
        // 94 steps until the snowball has fallen 32 blocks below the world: a miss gets no sphere.
        assertEquals(94 * 2, Visuals.drawnInWorld(game) - nothing);
        Play.run(game, "block -1 1 5", "block 0 1 5");
        // Four path steps give 4 × 2 = 8 vertices and the sphere 14 × 29 × 2 = 812, so 820 in all.
        long wall = 4 * 2 + 14 * 29 * 2;
        assertEquals(wall, Visuals.drawnInWorld(game) - nothing, "four steps to the wall, then a sphere of 14 stacks");
        Play.run(game, "shoot Bob");
        // The arrow adds one step of 2 vertices and a second sphere of 812: 820 + 2 + 812 = 1634.
        assertEquals(wall + 2 + 14 * 29 * 2, Visuals.drawnInWorld(game) - nothing, "the arrow reaches Bob in one step");
        Play.run(game, "tick", "key KP_1");
        // With the module off the count is back to the baseline, though the arrow and the wall
        // were left in the world.
        assertEquals(nothing, Visuals.drawnInWorld(game));
    }

    @Test
    void targetEspOutlinesThePlayerInTheCrosshair() {
        // The tick lets the module pick a target; none is in the crosshair yet.
        Play.run(game, "key KP_2", "tick");
        long noTarget = Visuals.drawnInWorld(game);
        // Turning toward Bob on +X puts him in the crosshair; the frame and the tick let the
        // module pick him up.
        Play.run(game, "look -90 0", "frame", "tick");
        // 24 face vertices plus 24 edge vertices, 48 in all.
        assertEquals(6 * 4 + 12 * 2, Visuals.drawnInWorld(game) - noTarget, "the six faces and twelve edges of Bob's box");
        // The look goes back to +Z for later tests.
        Play.run(game, "key KP_2", "look 0 0");
    }

    @Test
    void trailsDrawARibbonBehindTheWalkingPlayerInThirdPersonWithTheirOwnLineState() {
        // Trails draw only in third person, so F5 is pressed with the module on.
        Play.run(game, "key KP_3", "key F5");
        long standing = Visuals.drawnInWorld(game);
        // A frame between the two walking ticks, as in play.
        Play.run(game, "press W", "tick");
        Visuals.drawnInWorld(game);
        Play.run(game, "tick", "release W");
        assertEquals(2 * (4 + 2), Visuals.drawnInWorld(game) - standing, "two steps: a wall quad and a base line each");
        // The line width and smoothing as they stand after the frame, set by the trails' own
        // drawing.
        assertEquals(1.5f, GL11.glGetFloat(GL11.GL_LINE_WIDTH));
        assertFalse(GL11.glIsEnabled(GL11.GL_LINE_SMOOTH));
        // Back in first person nothing is drawn.
        Play.run(game, "key F5", "key F5", "tick");
        assertEquals(standing, Visuals.drawnInWorld(game));
        // Walking back with S for two ticks moves the player back after the two forward ticks.
        Play.run(game, "key KP_3", "press S", "tick 2", "release S");
    }

    @Test
    void totemParticlesBurstWhereAnEntityPopsATotem() {
        Play.run(game, "key KP_4");
        long before = Visuals.drawnInWorld(game);
        // Status 3 is not a totem, so the count stays at the baseline.
        Play.run(game, "status Bob 3");
        assertEquals(before, Visuals.drawnInWorld(game), "a death is no totem");
        Play.run(game, "status Bob 35");
        // 92 cubes × 6 faces × 4 vertices = 2208.
        assertEquals(92 * 6 * 4, Visuals.drawnInWorld(game) - before, "92 cubes");
        Play.run(game, "key KP_4");
        assertEquals(before, Visuals.drawnInWorld(game));
    }

    @Test
    void threeDHandsDrawTheArmInFirstPersonOnly() {
        long off = Visuals.drawnInWorld(game);
        Play.run(game, "key KP_5");
        assertEquals(6 * 4, Visuals.drawnInWorld(game) - off, "a box");
        Play.run(game, "key F5");
        // Baseline in third person with the module still on.
        long thirdPerson = Visuals.drawnInWorld(game);
        Play.run(game, "key KP_5");
        // Switching off in third person changes nothing, so the module drew nothing there.
        assertEquals(thirdPerson, Visuals.drawnInWorld(game));
        Play.run(game, "key F5", "key F5");
    }

    @Test
    void worldParticlesFillTheAirAroundThePlayer() throws Exception {
        long off = Visuals.drawnInWorld(game);
        Play.run(game, "key KP_6");
        // Ticks come 50 ms apart, as in the game (a particle is faded in from nothing at its first moment).
        for (int i = 0; i < 3; i++) {
            Play.run(game, "tick");
            Thread.sleep(50);
        }
        // 3 ticks × (4 glow vertices + 16 lines × 2) = 108.
        assertEquals(3 * (4 + 16 * 2), Visuals.drawnInWorld(game) - off, "a cube a tick: a glow, 12 edges and 4 diagonals");
        // Another mode drops what the last one left: rain falls six drops a tick.
        Play.run(game, "chat .cfg load rain", "tick");
        Thread.sleep(50);
        // One tick of rain: 6 drops × 4 = 24.
        assertEquals(6 * 4, Visuals.drawnInWorld(game) - off);
        Play.run(game, "key KP_6");
        assertEquals(off, Visuals.drawnInWorld(game));
    }

    @Test
    void particlesBurstFromTheEntityHitAndOnTheChosenTriggers() throws Exception {
        Play.run(game, "key KP_7");
        long none = Visuals.drawnInWorld(game);
        Play.run(game, "attack Bob");
        long burst = 18 * 4;
        assertEquals(burst, Visuals.drawnInWorld(game) - none, "18 sprites");
        // Jumps and arrows add bursts only once chosen.
        Play.run(game, "press SPACE", "tick", "release SPACE", "tick 12", "shoot Bob", "tick");
        assertEquals(burst, Visuals.drawnInWorld(game) - none);
        Play.run(game, "chat .cfg load triggers", "tick", "press SPACE", "tick", "release SPACE", "tick 12", "shoot Bob", "tick");
        // A jump burst and an arrow burst join the hit's: 3 × 72 = 216.
        assertEquals(3 * burst, Visuals.drawnInWorld(game) - none);
        // A block halfway to Bob stops the arrow: it bursts at the block's near face, not at Bob behind it.
        class_2338 wall = class_2338.method_49638(game.client.field_1724.method_5836(1.0F).method_1031(1.0, -0.36, 0.0));
        Play.run(game, "block " + wall.method_10263() + " " + wall.method_10264() + " " + wall.method_10260(), "shoot Bob", "tick");
        // The wall block is replaced by the state found at 0 200 0, high above the test's blocks,
        // so it no longer stands for later tests.
        game.client.field_1687.method_8501(wall, game.client.field_1687.method_8320(new class_2338(0, 200, 0)));
        assertEquals(4 * burst, Visuals.drawnInWorld(game) - none);
        // The module's private list of live particles, read by reflection.
        List<?> particles = (List<?>) field(ParticlesModule.class, "particles").get(CyteLin.getInstance().getModuleManager().getModule("Particles"));
        // The last 18 entries, taken as the burst from the blocked arrow.
        for (Object particle : particles.subList(particles.size() - 18, particles.size())) {
            // A block's near face on its −X side lies at its integer x, so each particle's x falls
            // within 0.1 of it.
            assertEquals(wall.method_10263(), ((class_243) field(particle.getClass(), "pos").get(particle)).field_1352, 0.1, "at the face, within the burst's spread");
        }
        Play.run(game, "key KP_7");
        assertEquals(none, Visuals.drawnInWorld(game));
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        // Lets the test read the private fields named above.
        field.setAccessible(true);
        return field;
    }
}
