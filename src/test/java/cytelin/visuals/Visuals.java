package cytelin.visuals;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import cytelin.internal.ModuleBase;
import cytelin.internal.CyteLin;

import net.minecraft.class_286;
import net.minecraft.class_9779;

import standin.Launcher;
import standin.Play;

/** The player's side of the visuals tests (both parts): a game whose modules are bound to keys through a loaded config. */
public final class Visuals {
    private Visuals() {
    }

    /** Boots, joins a world and loads the player's config holding these modules' keys and settings (a JSON object). */
    public static Launcher boot(String modules) {
        // Config entries live under a top-level "modules" object.
        return Play.boot("{\"modules\":" + modules + "}");
    }

    /** Writes another config of the player's (a JSON object of module entries), to load with .cfg load NAME. */
    public static void config(Launcher game, String name, String modules) {
        try {
            // The file lands in cytelin/config with the .cytelin ending that .cfg load NAME looks
            // for. A write failure is rethrown unchecked, so tests need not declare IOException.
            Files.writeString(game.client.field_1697.toPath().resolve("cytelin/config/" + name + ".cytelin"), "{\"modules\":" + modules + "}");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static ModuleBase module(String name) {
        return CyteLin.getInstance().getModuleManager().getModule(name);
    }

    /**
     * Vertices drawn by the world pass of one frame (what a frame draws before the HUD; the HUD's own background
     * changes at random, so it is left out).
     */
    public static long drawnInWorld(Launcher game) {
        // The counter is cumulative, so the world pass is measured as the difference.
        long before = class_286.drawnVertices;
        // Drawn at tick delta 1.0, like every other frame in these tests.
        game.client.field_1773.renderWorld(new class_9779(1.0F));
        return class_286.drawnVertices - before;
    }
}
