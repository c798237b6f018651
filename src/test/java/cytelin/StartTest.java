package cytelin;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import cytelin.internal.c360_p817;

import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

class StartTest {
    @Test
    void startCreatesEveryManagerAndASecondStartLoadsWhatTheFirstSaved() {
        Path dir = Play.newGameDir();
        Launcher first = Play.boot(dir);
        c360_p817 mod = c360_p817.getInstance();
        assertNotNull(mod.getEventBus());
        assertNotNull(mod.getModuleManager());
        assertNotNull(mod.getConfigManager());
        assertNotNull(mod.getCommandManager());
        assertNotNull(mod.getHudManager());
        assertNotNull(mod.getDraggableManager());
        assertNotNull(mod.getNotificationManager());
        assertNotNull(mod.getFriendManager());
        assertNotNull(mod.getWayPointsManager());
        assertNotNull(mod.getMacrosManager());
        assertNotNull(mod.getCapesManager());
        assertTrue(first.client.field_1755.getClass().getSimpleName().equals("MainMenuTheme"), "the main menu opens");
        assertTrue(Files.exists(dir.resolve("cytelin/config/autocfg.cytelin")), "a first start writes the auto config");

        Play.run(first, "join");
        mod.getModuleManager().getModule("Auto Sprint").setEnable(true);
        Play.run(first, "quit");
        assertFalse(first.running);

        Play.boot(dir);
        assertTrue(c360_p817.getInstance().getModuleManager().getModule("Auto Sprint").isEnable(),
                "the auto config saved at quit is loaded by the next start");
    }
}
