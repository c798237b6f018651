package cytelin.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import cytelin.internal.FeaturedServer;

import net.minecraft.class_500;

import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/**
 * The multiplayer screen from the main menu (960x540 scaled): server rows 36 high from y 32, x 370 to 590; Join Server
 * at (326, 486), Edit at (326, 510) and Delete at (404, 510), 20 high; the edit screen's Done at (380, 249).
 */
class MultiplayerTest {
    @Test
    void theFeaturedServersArePinnedFirstJoinAndCantBeEditedDeletedOrMoved() throws Exception {
        Path dir = Play.newGameDir();
        Path servers = dir.resolve("servers.txt");
        // A saved server list holding one server of the player's and an edited copy of a featured one.
        Files.writeString(servers, "shown\tMy server\tplay.example\nshown\told beta\tFEATURED.beta.example:25565\n");
        Launcher game = Play.boot(dir);
        List<String> pinned = List.of("shown\tFeatured | Alpha\tfeatured.Alpha.example", "shown\tFeatured | Beta\tfeatured.Beta.example",
                "shown\tMy server\tplay.example");
        // The y of 267 opens multiplayer from the main menu.
        Play.run(game, "frame", "click 400 267", "frame");
        assertEquals(pinned, Files.readAllLines(servers), "pinned first and saved");
        // A featured row: Edit and Delete don't answer, and it doesn't move down; the player's row doesn't move above it.
        Play.run(game, "click 400 50", "click 340 520", "click 420 520", "press LEFT_SHIFT", "key DOWN", "release LEFT_SHIFT");
        Play.run(game, "click 400 120", "press LEFT_SHIFT", "key UP", "release LEFT_SHIFT");
        assertInstanceOf(class_500.class, game.client.field_1755);
        assertEquals(pinned, Files.readAllLines(servers));
        // The player's own server is edited and deleted through the list.
        Play.run(game, "click 340 520", "key BACKSPACE", "type !", "click 400 259");
        assertEquals("shown\tMy serve!\tplay.example", Files.readAllLines(servers).get(2));
        Play.run(game, "click 400 120", "click 420 520");
        assertEquals(pinned.subList(0, 2), Files.readAllLines(servers));
        // The point (376, 496) is Join Server at (326, 486).
        assertTrue(Play.run(game, "click 400 50", "click 376 496").contains("[connect] featured.Alpha.example"));
        assertEquals(FeaturedServer.ADDRESS, game.client.method_1558().field_3761);
    }
}
