package cytelin.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import cytelin.internal.c360_p817;
import cytelin.internal.c7_p480;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/** The .cfg command jobs, typed into chat in a running game. */
class ConfigCommandTest {
    private static Launcher game;

    @BeforeAll
    static void start() {
        game = Play.boot();
    }

    private static String chat(String line) {
        return Play.run(game, "chat " + line);
    }

    private static boolean configExists(String name) {
        return Files.exists(c360_p817.getInstance().getConfigManager().resolveConfigPath(name));
    }

    @Test
    void saveWritesTheConfigAndSendsNothing() {
        String out = chat(".cfg save pvp");
        assertTrue(out.contains("Config saved: pvp.cytelin"), out);
        assertFalse(out.contains("[chat sent]"), out);
        assertTrue(configExists("pvp"));
    }

    @Test
    void listNamesTheSavedConfigs() {
        chat(".cfg save listed");
        assertTrue(chat(".cfg list").contains("listed"));
    }

    @Test
    void loadBringsBackAChangedSetting() {
        c7_p480 hunger = (c7_p480) c360_p817.getInstance().getModuleManager().getModule("Auto Eat").getSettings().stream()
                .filter(s -> s.getName().equals("modules.utility.autoeat.hunger")).findFirst().orElseThrow();
        float before = hunger.getValue();
        hunger.setValue(7f);
        chat(".cfg save seven");
        hunger.setValue(15f);
        assertTrue(chat(".cfg load seven").contains("Config loaded: seven.cytelin"));
        assertEquals(7f, hunger.getValue());
        hunger.setValue(before);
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
        assertTrue(chat(".unknown").contains("[chat sent] .unknown"));
    }
}
