package cytelin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import cytelin.internal.CyteLin;

import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

class StartTest {
    @Test
    void startOpensTheMenuAndASecondStartLoadsWhatTheFirstSaved() {
        Path dir = Play.newGameDir();
        Launcher first = Play.boot(dir);
        // Only the class's simple name is compared, so a class of that name in any package passes.
        assertTrue(first.client.field_1755.getClass().getSimpleName().equals("MainMenuTheme"), "the main menu opens");
        assertTrue(Files.exists(dir.resolve("cytelin/config/autocfg.cytelin")), "a first start writes the auto config");

        Play.run(first, "join");
        CyteLin.getInstance().getModuleManager().getModule("Auto Sprint").setEnable(true);
        // Quitting is what writes the auto config, so the change made after joining reaches the
        // file.
        Play.run(first, "quit");
        assertFalse(first.running);

        // The same directory is used, so this boot reads the file the first game wrote at quit.
        Play.boot(dir);
        assertTrue(CyteLin.getInstance().getModuleManager().getModule("Auto Sprint").isEnable(),
                "the auto config saved at quit is loaded by the next start");
    }
}
