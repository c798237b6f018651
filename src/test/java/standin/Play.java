package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Tests play the stand-in game as the README's start does: boot the launcher in a game directory, then run action
 * lines and read what the game printed. Each test class runs in its own JVM (see the pom), so it boots its own game.
 */
public final class Play {
    private Play() {
    }

    public static Path newGameDir() {
        try {
            return Files.createTempDirectory("cytelin-game");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Boots the game in a new game directory and joins a singleplayer world. */
    public static Launcher boot() {
        Launcher game = boot(newGameDir());
        run(game, "join");
        return game;
    }

    /** Boots the game in a new game directory, joins a world and loads the player's config (the JSON given). */
    public static Launcher boot(String config) {
        Path dir = newGameDir();
        try {
            // The config is written before boot, under the name that .cfg load player reads.
            Files.createDirectories(dir.resolve("cytelin/config"));
            Files.writeString(dir.resolve("cytelin/config/player.cytelin"), config);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Launcher game = boot(dir);
        run(game, "join", "chat .cfg load player");
        return game;
    }

    public static Launcher boot(Path gameDir) {
        Launcher[] game = new Launcher[1];
        // A one-slot array carries the result out of the lambda, which cannot assign a local.
        capture(() -> game[0] = Launcher.boot(gameDir, "Player"));
        return game[0];
    }

    /** Runs the action lines and returns what the game printed meanwhile. */
    public static String run(Launcher game, String... lines) {
        return capture(() -> {
            for (String line : lines) {
                game.handle(line);
            }
        });
    }

    /**
     * Swaps System.out for a buffer while action runs and always restores it. The text is echoed
     * to the real stream afterwards, so it still shows in the test log. If action throws, nothing
     * is echoed.
     */
    private static String capture(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush on, in UTF-8, the same charset the bytes are decoded with.
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        String printed = bytes.toString(StandardCharsets.UTF_8);
        out.print(printed);
        return printed;
    }
}
