package cytelin.visuals;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import cytelin.mixin.WorldRendererMixin;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2487;
import net.minecraft.class_6880;
import net.minecraft.class_9279;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/** Modules that draw in the world pass of a frame: what each reacts to, and what it draws then. */
class WorldDrawTest {
    static Launcher game;

    @BeforeAll
    static void boot() {
        // F13 Block Overlay, F14 Bulldozer Highlight, F15 China Hat, F16 Jump Circle, F17 Kill Effects (rays), F18 Prediction.
        game = Visuals.boot("{\"BlockOverlay\":{\"key\":302},\"BulldozerHighlight\":{\"key\":303},\"ChinaHat\":{\"key\":304},"
                + "\"JumpCircle\":{\"key\":305},\"KillEffects\":{\"key\":306,\"settings\":{\"Режим\":\"Лучи\"}},\"Prediction\":{\"key\":307}}");
        // A wall two blocks ahead of the player, who looks along +Z at it.
        Play.run(game, "block -1 1 2", "block 0 1 2");
    }

    @Test
    void blockOverlayOutlinesTheTargetedBlockInsteadOfTheVanillaOutline() {
        long off = Visuals.drawnInWorld(game);
        Play.run(game, "key F13");
        assertEquals(24, Visuals.drawnInWorld(game) - off, "the 12 edges of the block");
        assertEquals(false, Launcher.hook(WorldRendererMixin.class, null, "CyteLin$cancelVanillaBlockOutline", true));
        Play.run(game, "key F13");
        assertEquals(off, Visuals.drawnInWorld(game));
        assertEquals(true, Launcher.hook(WorldRendererMixin.class, null, "CyteLin$cancelVanillaBlockOutline", true));
    }

    @Test
    void bulldozerHighlightBoxesWhatTheToolInHandDigs() {
        // A bulldozer pickaxe as the server hands it out: enchanted, marked in its custom data (the module reads
        // only the stack's data, not the item).
        class_1799 tool = new class_1799(class_1802.field_22021);
        tool.method_57379(class_9334.field_49633, new class_9304(Map.of(class_6880.method_40223(new class_1887()), 5)));
        class_2487 bukkit = new class_2487();
        bukkit.method_10569("wildenchants:bulldozer", 2);
        class_2487 data = new class_2487();
        data.method_10566("PublicBukkitValues", bukkit);
        tool.method_57379(class_9334.field_49628, new class_9279(data));

        Play.run(game, "key F14");
        long empty = Visuals.drawnInWorld(game);
        game.client.field_1724.method_6122(class_1268.field_5808, tool);
        assertEquals(48, Visuals.drawnInWorld(game) - empty, "one box: 6 faces and 12 edges");
        game.client.field_1724.method_6122(class_1268.field_5808, class_1799.field_8037);
        Play.run(game, "key F14");
    }

    @Test
    void chinaHatIsDrawnOverThePlayerInThirdPersonOnly() {
        long firstPerson = Visuals.drawnInWorld(game);
        Play.run(game, "key F15");
        assertEquals(firstPerson, Visuals.drawnInWorld(game));
        Play.run(game, "key F15", "key F5");
        long thirdPerson = Visuals.drawnInWorld(game);
        Play.run(game, "key F15");
        assertEquals(32 * 4 + 32 * 2, Visuals.drawnInWorld(game) - thirdPerson, "32 cone quads and 32 rim lines");
        Play.run(game, "key F15", "key F5", "key F5");
    }

    @Test
    void jumpCircleStampsACircleWhenThePlayerJumps() {
        Play.run(game, "key F16", "tick");
        long standing = Visuals.drawnInWorld(game);
        Play.run(game, "press SPACE", "tick", "release SPACE", "tick");
        assertEquals(4, Visuals.drawnInWorld(game) - standing, "one textured square");
        Play.run(game, "tick 20", "key F16");
        assertEquals(standing, Visuals.drawnInWorld(game));
    }

    @Test
    void predictionTracesAHeldBottleWithTheBottlesGravity() {
        // Level and away from the wall, over no ground: the path runs until it falls 32 below the world's bottom.
        Play.run(game, "look 180 0", "key F18");
        long none = Visuals.drawnInWorld(game);
        game.client.field_1724.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8287));
        long path = Visuals.drawnInWorld(game) - none;
        game.client.field_1724.method_6122(class_1268.field_5808, class_1799.field_8037);
        Play.run(game, "key F18", "look 0 0");
        assertEquals(2 * 59, path, "59 steps at gravity 0.07 (a snowball's 0.03 takes 94)");
    }

    @Test
    void killEffectsPlayWhereAnEntityThePlayerHitDies() throws InterruptedException {
        Play.run(game, "key F17", "spawn Bob", "spawn Carl");
        long none = Visuals.drawnInWorld(game);
        // The server reports the death (health 0, status 3) of an entity the player hit just before.
        Play.run(game, "attack Bob", "die Bob");
        Thread.sleep(50);
        long rays = Visuals.drawnInWorld(game) - none;
        assertEquals(7 * 8 + 4 * 8, rays, "7 ray strips and 4 glows, two sprites each");
        // A death the player had no part in plays nothing.
        Play.run(game, "status Carl 3");
        assertEquals(rays, Visuals.drawnInWorld(game) - none);
        Play.run(game, "key F17");
        assertEquals(none, Visuals.drawnInWorld(game));
    }
}
