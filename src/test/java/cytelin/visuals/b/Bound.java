package cytelin.visuals.b;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_286;
import net.minecraft.class_9779;

import standin.Launcher;
import standin.Play;

/** A game whose modules a player bound to keys (and set up) in a config "visuals", loaded with .cfg load. */
final class Bound {
    private Bound() {
    }

    /** Boots, joins a world and loads the config holding these modules (a JSON object of module entries). */
    static Launcher boot(String modules) {
        Path dir = Play.newGameDir();
        try {
            Files.createDirectories(dir.resolve("cytelin/config"));
            Files.writeString(dir.resolve("cytelin/config/visuals.cytelin"), "{\"modules\":" + modules + "}");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Launcher game = Play.boot(dir);
        Play.run(game, "join", "chat .cfg load visuals");
        return game;
    }

    /** Writes another config of the player's (a JSON object of module entries), to load with .cfg load NAME. */
    static void config(Launcher game, String name, String modules) {
        try {
            Files.writeString(game.client.field_1697.toPath().resolve("cytelin/config/" + name + ".cytelin"), "{\"modules\":" + modules + "}");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Vertices the world pass of one frame draws (the HUD is left out: its background changes at random). */
    static long drawnInWorld(Launcher game) {
        long before = class_286.drawnVertices;
        game.client.field_1773.renderWorld(new class_9779(1.0F));
        return class_286.drawnVertices - before;
    }
}
