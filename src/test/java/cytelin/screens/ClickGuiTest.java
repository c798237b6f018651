package cytelin.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import cytelin.internal.Category;
import cytelin.internal.ColorSettingComponent;
import cytelin.internal.Language;
import cytelin.internal.ModeSetting;
import cytelin.internal.BindSetting;
import cytelin.internal.ClickGui;
import cytelin.internal.ColorSetting;
import cytelin.internal.ItemColorSetting;
import cytelin.internal.Setting;
import cytelin.internal.ModuleBase;
import cytelin.internal.CyteLin;
import cytelin.internal.SliderSetting;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import standin.Launcher;
import standin.Play;

/**
 * The click GUI on the stand-in window (960x540 scaled): the 400x250 window sits at (280, 145). Rows are sorted by
 * name and dealt into three columns; a collapsed row is 16 high plus a 9 gap, the first at y 174, x 296 + 130 * column.
 */
class ClickGuiTest {
    static Launcher game;
    static CyteLin mod;

    @BeforeAll
    static void boot() throws Exception {
        game = Play.boot();
        mod = CyteLin.getInstance();
        // The player turns "Open Gui" on and binds its open key to Right Control through a config.
        Files.writeString(mod.getConfigManager().getConfigDirectory().resolve("gui.cytelin"),
                "{\"modules\": {\"OpenGui\": {\"enabled\": true, \"settings\": {\"Открытие гуи\": 345}}}}");
        // Loads gui.cytelin by its name without the extension, which turns the module on and binds
        // its key.
        Play.run(game, "chat .cfg load gui");
    }

    @AfterEach
    void close() {
        // Reloading the config after each test undoes the keys and switches the test changed, such
        // as the G bound to Open Gui.
        Play.run(game, "key ESCAPE", "chat .cfg load gui");
    }

    /**
     * Opens the GUI on the category (names at x 346, 384, 408, y 154 on the stand-in fonts), scrolled to the top
     * (the scroll is kept across openings), and waits out the rows' 550 ms slide-in.
     */
    static void open(Category category) throws InterruptedException {
        // Each x lands inside its category's name; every category other than Visuals and Hud
        // clicks the Utils name.
        float x = category == Category.VISUALS ? 360 : category == Category.HUD ? 392 : 418;
        // The upward scroll cancels any scroll left by an earlier test, since the GUI keeps it.
        Play.run(game, "key RIGHT_CONTROL", "frame", "click " + x + " 160", "scroll 400 300 5", "frame");
        // The slide-in runs on wall time, not frames, so the test sleeps past its 550 ms before
        // laying the rows out.
        Thread.sleep(600);
        Play.run(game, "frame 120");
    }

    /**
     * Scrolls to the end of the column (Utils: 110 down): the scroll eases in over wall time, so a second later a frame
     * takes it there and the next lays the rows out at it.
     */
    static void scrollToTheEnd() throws InterruptedException {
        Play.run(game, "scroll 400 300 -2", "frame");
        Thread.sleep(1100);
        Play.run(game, "frame 2");
    }

    /** Top-left (x, y) of a module's row while all rows above it are collapsed and nothing is scrolled. */
    static float[] row(Category category, String name) {
        // Built the way the GUI orders rows: available modules only, sorted by name regardless of
        // case.
        List<String> names = Arrays.stream(mod.getModuleManager().getBaseModulesFromCategory(category))
                .filter(ModuleBase::isAvailable).map(ModuleBase::getName)
                .sorted(Comparator.comparing(String::toLowerCase)).toList();
        int i = names.indexOf(name);
        // Index 4 gives column 1, row 1: (296 + 130, 174 + 25) = (426, 199). A name not listed
        // gives index -1 and x 166, left of the window, rather than an error.
        return new float[] {296 + 130 * (i % 3), 174 + 25 * (i / 3)};
    }

    static <T extends Setting> T setting(ModuleBase module, String name) {
        // The caller's target type picks T, so asking for the wrong type throws a
        // ClassCastException where the result is assigned. An unknown name throws from
        // orElseThrow.
        @SuppressWarnings("unchecked")
        T found = (T) module.getSettings().stream().filter(s -> s.getName().equals(name)).findFirst().orElseThrow();
        return found;
    }

    @Test
    void boundKeyOpensTheGuiWhoseSwitchTogglesAModule() throws Exception {
        assertTrue(Play.run(game, "key RIGHT_CONTROL").contains("[screen] ClickGui"));
        Play.run(game, "key ESCAPE");
        open(Category.VISUALS);
        ModuleBase fullBright = mod.getModuleManager().getModule("Full Bright");
        float[] r = row(Category.VISUALS, "Full Bright");
        Play.run(game, "click " + (r[0] + 94) + " " + (r[1] + 9), "frame");
        assertTrue(fullBright.isEnable(), "the switch turns the module on");
        // The same point clicked again toggles the module back off.
        Play.run(game, "click " + (r[0] + 94) + " " + (r[1] + 9), "frame");
        assertFalse(fullBright.isEnable());
    }

    @Test
    void typedTextListsTheMatchesOfEveryCategory() throws Exception {
        open(Category.UTILS);
        ModuleBase fullBright = mod.getModuleManager().getModule("Full Bright");
        ModuleBase firstOfUtils = mod.getModuleManager().getModule("Anarchy Warning");
        // The first row's switch: no module matches "fullz"; Backspace leaves "full", which lists Full Bright of Visuals.
        Play.run(game, "type fullz", "frame", "click 390 183");
        assertFalse(firstOfUtils.isEnable() || fullBright.isEnable(), "no match, no row");
        Play.run(game, "key BACKSPACE");
        // Backspace lists new rows, which slide in again, so the wait covers the 550 ms animation
        // once more.
        Thread.sleep(600);
        Play.run(game, "frame 120", "click 390 183");
        assertTrue(fullBright.isEnable());
        fullBright.setEnable(false);
        // Four Backspaces erase "full", so the search text does not carry into the next test.
        Play.run(game, "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE");
    }

    @Test
    void settingRowsChangeTheModuleSettings() throws Exception {
        open(Category.VISUALS);
        ModuleBase hitColor = mod.getModuleManager().getModule("Hit Color");
        float[] r = row(Category.VISUALS, "Hit Color");
        float x = r[0], y = r[1];
        // A right click on the row shows its settings: the mode dropdown, the slider, the colour swatches.
        Play.run(game, "click " + x + " " + (y + 5) + " 1", "frame 60");
        SliderSetting brightness = setting(hitColor, "Яркость");
        Play.run(game, "click " + (x - 3) + " " + (y + 66), "frame");
        // The click falls 3 px left of the row, past the slider's left end, and the value stops at
        // the minimum.
        assertEquals(brightness.getMin(), brightness.getValue(), "a click at the slider's left end sets the minimum");
        Play.run(game, "click " + (x + 29) + " " + (y + 95), "frame");
        assertEquals("Orange", this.<ColorSetting>setting(hitColor, "Color").getCurrentMode());
        Play.run(game, "click " + (x + 4) + " " + (y + 36), "frame");
        // The dropdown opens over wall time, so the sleep lets it finish before its second option
        // is clicked.
        Thread.sleep(250);
        Play.run(game, "frame", "click " + (x + 4) + " " + (y + 62), "frame");
        assertEquals("Только броня", this.<ModeSetting>setting(hitColor, "Режим").get(), "the second mode is picked");
    }

    @Test
    void bindChipAndKeyRowBindKeys() throws Exception {
        open(Category.VISUALS);
        ModuleBase fullBright = mod.getModuleManager().getModule("Full Bright");
        float[] r = row(Category.VISUALS, "Full Bright");
        Play.run(game, "click " + (r[0] + 85) + " " + (r[1] + 9), "key J");
        assertEquals(GLFW.GLFW_KEY_J, fullBright.getKey(), "the chip binds the module's key");
        Play.run(game, "click " + (r[0] + 85) + " " + (r[1] + 9), "key DELETE");
        assertEquals(-1, fullBright.getKey(), "Delete clears it");

        // Open Gui's own key setting, reached by scrolling to the end of Utils.
        Play.run(game, "key ESCAPE");
        open(Category.UTILS);
        scrollToTheEnd();
        float[] openGui = row(Category.UTILS, "Open Gui");
        // Rows sit 110 higher after scrolling to the end of Utils.
        float y = openGui[1] - 110;
        Play.run(game, "click " + openGui[0] + " " + (y + 5) + " 1", "frame 60");
        Play.run(game, "click " + (openGui[0] + 96) + " " + (y + 24), "key G", "key ESCAPE");
        assertEquals(GLFW.GLFW_KEY_G, this.<BindSetting>setting(mod.getModuleManager().getModule("Open Gui"), "Открытие гуи").getKey());
        // G now opens the GUI; the reload after the test puts the configured key back.
        assertTrue(Play.run(game, "key G").contains("[screen] ClickGui"), "the new key opens the GUI");
    }

    @Test
    void itemColourRowTogglesAndOpensItsPicker() throws Exception {
        open(Category.UTILS);
        scrollToTheEnd();
        ModuleBase highlighter = mod.getModuleManager().getModule("Item Highlighter");
        float[] r = row(Category.UTILS, "Item Highlighter");
        float x = r[0], y = r[1] - 110;
        Play.run(game, "click " + x + " " + (y + 5) + " 1", "frame 60");
        ItemColorSetting gapple = setting(highlighter, "Зачарованное Яблоко");
        // The first colour row sits under the 30-high mode dropdown: its switch, then its colour dot.
        Play.run(game, "click " + (x + 70) + " " + (y + 60), "frame");
        assertFalse(gapple.isEnabled(), "the switch turns the item's colour off");
        Play.run(game, "click " + (x + 90) + " " + (y + 59), "frame 30");
        assertTrue(ColorSettingComponent.isActivePickerHovered(x + 100, y + 75), "the dot opens the picker beside it");
        // The picker's close box: from the row's corner 90 + 6 + 105 - 8 = 193 across and 59 + 8 +
        // 5 = 72 down.
        Play.run(game, "click " + (x + 90 + 6 + 105 - 8) + " " + (y + 59 + 8 + 5), "frame 30");
        assertFalse(ColorSettingComponent.isActivePickerHovered(x + 100, y + 75), "its x closes it");
        // Turned back on because this setting is changed directly, not through the config reload.
        gapple.setEnabled(true);
    }

    @Test
    void categoriesInformationAndLanguage() throws Exception {
        open(Category.HUD);
        ModuleBase hud = mod.getModuleManager().getModule("Hud");
        float[] r = row(Category.HUD, "Hud");
        Play.run(game, "click " + (r[0] + 94) + " " + (r[1] + 9), "frame");
        assertTrue(hud.isEnable(), "the Hud category lists the Hud module");
        Play.run(game, "click " + (r[0] + 94) + " " + (r[1] + 9), "frame");
        // The Information icon and the language toggle sit right of the category names. Information lists no rows.
        Play.run(game, "click 439 158", "frame", "click " + (r[0] + 94) + " " + (r[1] + 9), "frame");
        assertFalse(hud.isEnable(), "no module row under Information");
        Language before = mod.getLanguage();
        Play.run(game, "click 478 158", "frame");
        // Compared by reference: the toggle has to yield a different language object.
        assertTrue(mod.getLanguage() != before, "the toggle switches the language");
        // Toggled again to restore the language for later tests.
        Play.run(game, "click 478 158");
    }

    @Test
    void clicksOutsideEveryControlChangeNothing() throws Exception {
        open(Category.VISUALS);
        Play.run(game, "chat .cfg save before");
        Play.run(game, "click 5 5", "click 5 5 1", "click 290 370", "click 670 380 1", "mouseup 5 5", "frame");
        assertInstanceOf(ClickGui.class, game.client.field_1755);
        Play.run(game, "chat .cfg save after");
        var dir = mod.getConfigManager().getConfigDirectory();
        // Identical configs before and after the stray clicks show that no setting, key or switch
        // changed.
        assertEquals(Files.readString(dir.resolve("before.cytelin")), Files.readString(dir.resolve("after.cytelin")));
        Play.run(game, "key ESCAPE");
        assertNull(game.client.field_1755);
    }
}
