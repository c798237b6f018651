package cytelin.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import cytelin.internal.MainMenuTheme;
import cytelin.internal.CyteLin;


import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import standin.Launcher;
import standin.Play;

/**
 * The main menu on the stand-in window (960x540 scaled, the menu font's "A" 15.48 wide at size 20): three wide buttons
 * at x 374, y 230 / 257 / 284; four icons at y 334, x 439 / 466 / 493 / 520; the theme button at (936, 12); the theme
 * panel's rows at x 370, y 234.5 + 27 per row (fire, sakura, calma, crimson).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MainMenuTest {
    static Launcher game;

    @BeforeAll
    static void boot() {
        game = Play.boot(Play.newGameDir());
    }

    @Test
    @Order(1)
    void buttonsOpenTheirScreensAndTheTelegramLink() {
        assertInstanceOf(MainMenuTheme.class, game.client.field_1755, "the title screen hook opens the main menu");
        // The y of 240 lands in the first wide button (rows at 230, 257 and 284, each 27 apart),
        // and y 267 lands in the second.
        assertTrue(Play.run(game, "frame", "click 400 240").contains("[screen] class_526"), "singleplayer");
        // ESCAPE returns to the main menu before each following click, so every click is measured
        // against the menu layout.
        assertTrue(Play.run(game, "key ESCAPE", "click 400 267").contains("[screen] class_500"), "multiplayer");
        // Icons sit at y 334 and x 439, 466, 493 and 520, so (445, 345) hits the first one and
        // (472, 345) the second.
        assertTrue(Play.run(game, "key ESCAPE", "click 445 345").contains("[screen] class_429"), "options");
        assertTrue(Play.run(game, "key ESCAPE", "click 472 345").contains("[screen] class_426"), "language");
        assertTrue(Play.run(game, "key ESCAPE", "click 499 345").contains("[screen] AddAccountScreen"), "accounts");
        Play.run(game, "key ESCAPE", "frame");
        assertInstanceOf(MainMenuTheme.class, game.client.field_1755);
        // The y of 294 falls in the third wide button (284 to 311).
        assertEquals("[open] https://t.me/example_channel\n", Play.run(game, "click 400 294"));
        // Both click positions are outside every button and icon, so nothing may be printed.
        assertEquals("", Play.run(game, "click 5 300", "click 900 500 1", "mouseup 5 300", "frame"), "clicks off the buttons do nothing");
    }

    @Test
    @Order(2)
    void themePickerChoosesTheThemeSavedWithTheConfig() throws Exception {
        // The point (940, 18) is inside the theme button at (936, 12).
        Play.run(game, "frame", "click 940 18", "frame");
        // While the panel is open the menu underneath takes no click (the options icon, below the last row).
        assertEquals("", Play.run(game, "click 445 345", "frame"));
        // Panel rows start at 234.5 and are 27 high: fire 234.5, sakura 261.5, calma 288.5. A
        // click at y 268 therefore picks sakura.
        Play.run(game, "click 400 268", "frame 3");
        assertTrue(MainMenuTheme.sakura && !MainMenuTheme.calma && !MainMenuTheme.fire && !MainMenuTheme.crimson);
        Play.run(game, "click 600 210", "click 445 345");
        assertInstanceOf(net.minecraft.class_429.class, game.client.field_1755, "the panel's x closes it");
        Play.run(game, "key ESCAPE", "chat .cfg save theme");
        String saved = Files.readString(CyteLin.getInstance().getConfigManager().resolveConfigPath("theme"));
        assertTrue(saved.contains("\"mainMenuTheme\": \"sakura\""));
        // The flags are changed by hand so that only the load below can bring sakura back.
        MainMenuTheme.sakura = false;
        MainMenuTheme.calma = true;
        Play.run(game, "chat .cfg load theme");
        assertTrue(MainMenuTheme.sakura, "loading the config brings the theme back");
    }

    @Test
    @Order(4)
    void resourceReloadShowsTheLoadingOverlayUntilItCloses() throws Exception {
        // Timing from the reload: the first frame after 1.1 s sees it complete. At 3.1 s the
        // overlay is still within its 4 s, and at 5.2 s it has closed.
        Play.run(game, "reload", "frame");
        assertNotNull(game.client.getOverlay());
        // The reload completes after a second of frames; the theme GIF and messages then show for 4 s.
        Thread.sleep(1100);
        Play.run(game, "frame");
        Thread.sleep(2000);
        Play.run(game, "frame");
        assertNotNull(game.client.getOverlay());
        Thread.sleep(2100);
        Play.run(game, "frame");
        assertNull(game.client.getOverlay());
        assertInstanceOf(MainMenuTheme.class, game.client.field_1755);
    }

    @Test
    @Order(5)
    void quitButtonStopsTheGame() {
        // The point (526, 345) is the fourth icon, at x 520.
        Play.run(game, "key ESCAPE", "frame", "click 526 345");
        assertFalse(game.running, "the game stops and its stop hook runs");
    }
}
