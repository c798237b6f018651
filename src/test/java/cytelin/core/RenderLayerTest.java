package cytelin.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cytelin.internal.Draggable;
import cytelin.internal.Fonts;
import cytelin.internal.ModuleBase;
import cytelin.internal.CyteLin;
import cytelin.internal.Translations;
import cytelin.internal.HudModule;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.lwjgl.glfw.GLFW;

import standin.Launcher;
import standin.Play;

/**
 * The render layer and resources at work in a running game (the HUD job joins a world). The menu's GIF: MainMenuTest's
 * theme picker; the sounds: ModuleToggleTest.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RenderLayerTest {
    private static Launcher game;

    @BeforeAll
    static void start() {
        // The game gets a fresh directory, so no config or key binding from another test is
        // loaded.
        game = Play.boot(Play.newGameDir());
    }

    private static ModuleBase module(String name) {
        return CyteLin.getInstance().getModuleManager().getModule(name);
    }

    @Test
    @Order(1)
    void switchingTheLanguageChangesWhatAKeyResolvesTo() {
        // The game's language option (what the options' language screen sets) picks the mod's translation file.
        game.client.field_1690.field_1883 = "ru_ru";
        // The language is read when a key is looked up, so switching needs no reload between these
        // two calls.
        assertEquals("Настройки", Translations.get("Settings"));
        game.client.field_1690.field_1883 = "en_us";
        assertEquals("Settings", Translations.get("Settings"));
    }

    @Test
    @Order(2)
    void aHudFrameLaysOutTextWithTheFontsWidths() throws Exception {
        Play.run(game, "join");
        module("Hud").setEnable(true);
        HudModule.elements.setSelected("Keybinds");
        ModuleBase sprint = module("Auto Sprint");
        // Giving Auto Sprint a key gives the Keybinds panel a row to measure, and pressing R then
        // switches the module on.
        sprint.setKey(GLFW.GLFW_KEY_R);
        Play.run(game, "key R");
        Draggable keybinds = CyteLin.getInstance().getDraggableManager().getDraggables().stream()
                .filter(d -> d.getName().equals("Keybinds")).findFirst().orElseThrow();
        // Sixty frames give the HUD time to lay the panel out before its width is read.
        for (int i = 0; i < 60; i++) {
            Play.run(game, "frame");
            Thread.sleep(5);
        }
        // The panel is as wide as its longest row: the name and key text as the fonts' data measure them, + 56.
        float row = Fonts.MEDIUM.get().getWidth(sprint.getName(), 6.2f) + Fonts.SEMIBOLD.get().getWidth("R", 6.2f);
        assertTrue(row > 20, "text widths come from the font data: " + row);
        // The 0.5 tolerance absorbs float rounding in the summed widths.
        assertEquals(row + 56, keybinds.getWidth(), 0.5f);
        // The key, the toggle and the Hud module are put back so that later tests start from the
        // booted state.
        Play.run(game, "key R");
        sprint.setKey(-1);
        module("Hud").setEnable(false);
    }
}
