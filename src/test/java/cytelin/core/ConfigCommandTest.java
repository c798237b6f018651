package cytelin.core;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import cytelin.internal.CyteLin;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/** The .cfg command jobs, typed into chat in a running game (load bringing settings back: ModuleToggleTest). */
class ConfigCommandTest {
    /**
     * One game is shared by all tests, so every test saves under a name of its own to stay
     * independent of the others.
     */
    private static Launcher game;

    @BeforeAll
    static void start() {
        game = Play.boot();
    }

    private static String chat(String line) {
        return Play.run(game, "chat " + line);
    }

    private static boolean configExists(String name) {
        return Files.exists(CyteLin.getInstance().getConfigManager().resolveConfigPath(name));
    }

    @Test
    void saveWritesTheConfigAndSendsNothing() {
        String out = chat(".cfg save pvp");
        assertTrue(out.contains("Config saved: pvp.cytelin"), out);
        // "[chat sent]" marks a line passed to the server, and a handled command must never
        // produce it.
        assertFalse(out.contains("[chat sent]"), out);
        assertTrue(configExists("pvp"));
    }

    @Test
    void listNamesTheSavedConfigs() {
        chat(".cfg save listed");
        assertTrue(chat(".cfg list").contains("listed"));
    }

    @Test
    void deleteRemovesTheConfig() {
        chat(".cfg save gone");
        assertTrue(chat(".cfg delete gone").contains("Config deleted: gone.cytelin"));
        assertFalse(configExists("gone"));
        assertFalse(chat(".cfg list").contains("gone"));
    }

    @Test
    void loadingAMissingConfigSaysNotFound() {
        // A missing config is reported by name and with its extension, not silently ignored.
        assertTrue(chat(".cfg load missing").contains("Config not found: missing.cytelin"));
    }

    @Test
    void anEmptyNameIsRefusedByTheValidator() {
        // The name parameter takes the rest of the line: after the trailing space it is empty.
        String out = chat(".cfg save ");
        assertTrue(out.contains("Config name is empty"), out);
        assertFalse(out.contains("Config saved"), out);
    }

    @Test
    void anUnknownOrMissingActionIsReported() {
        assertTrue(chat(".cfg frobnicate").contains("Unknown cfg action"));
        assertTrue(chat(".cfg").contains("Usage: .cfg <action> [name]"));
    }

    @Test
    void aLineThatIsNotACommandGoesToTheServer() {
        assertTrue(chat("hello there").contains("[chat sent] hello there"));
        // The leading dot alone does not make a command: unknown names still go to the server as
        // chat.
        assertTrue(chat(".unknown").contains("[chat sent] .unknown"));
    }
}
