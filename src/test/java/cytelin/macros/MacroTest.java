/*
 * Drives one booted game through Play.run command scripts to check the macros: binding a key from
 * the macro screen, which server category each macro fires on, and how a use brings the item into
 * hand and puts everything back. All tests share the game and the manager's macro list. Tests read
 * results from the text Play.run returns, such as "[use item]" lines, and from the macro objects
 * themselves. After each test, reset unbinds every macro, selects FUNTIME, empties slots 0 to 35
 * and puts the selection back at 0, so every test starts from the same state.
 */
package cytelin.macros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import cytelin.internal.Fonts;
import cytelin.internal.ItemCategory;
import cytelin.internal.InfinityBackpackModule;
import cytelin.internal.CyteLin;
import cytelin.internal.MacroScreen;
import cytelin.internal.BaseMacro;
import cytelin.internal.EnderPearlModule;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import standin.Launcher;
import standin.Play;

class MacroTest {
    static Launcher game;
    static List<BaseMacro> macros;

    @BeforeAll
    static void boot() throws Exception {
        // The player binds K to "Gui Keybind"'s open key and turns the module on.
        game = Play.boot("{\"modules\": {\"GuiKeybind\": {\"enabled\": true, \"settings\": {\"Открытие гуи\": 75}}}}");
        // Tests bind and unbind through these same objects, and a key press in the game acts on
        // the binding set here.
        macros = CyteLin.getInstance().getMacrosManager().getMacros();
    }

    @AfterEach
    void reset() {
        // -1 is the unbound value, so no key from one test fires a macro in the next.
        macros.forEach(m -> m.setKey(-1));
        // selectedServer is static and outlives the screen, so a test that changes it would
        // otherwise leak into the others.
        MacroScreen.selectedServer = ItemCategory.FUNTIME;
        class_1661 inventory = game.client.field_1724.method_31548();
        // Items placed by one test could otherwise satisfy the item lookup of the next.
        for (int i = 0; i < 36; i++) inventory.setStack(i, class_1799.field_8037);
        // Undoes the selection of 2 made by the swap test.
        inventory.field_7545 = 0;
    }

    @Test
    void screenBindsAMacroKeyThatUsesItsItem() {
        Play.run(game, "key K", "frame");
        assertTrue(game.client.field_1755 instanceof MacroScreen, "Gui Keybind's key opens the macro screen");
        float left = MacroScreen.getCenterX() + 10;
        float top = (game.client.method_22683().method_4502() - MacroScreen.getGuiHeight()) / 2f;
        // One tab past the FUNTIME label: its text width at size 6 plus gaps of 14, 1.5 and 5 px.
        float holyWorldTab = left + Fonts.MEDIUM.get().getWidth(ItemCategory.FUNTIME.name, 6f) + 14f + 1.5f + 5;
        Play.run(game, "click " + holyWorldTab + " " + (top + 39), "frame");
        assertEquals(ItemCategory.HOLYWORLD, MacroScreen.selectedServer);
        // The key box of the first HolyWorld row (Рюкзак Infinity), then a key.
        Play.run(game, "click " + (left + MacroScreen.getGuiWidth() - 30) + " " + (top + 60.5f), "key N", "key ESCAPE");
        BaseMacro backpack = macros.stream().filter(m -> m instanceof InfinityBackpackModule).findFirst().orElseThrow();
        assertEquals(GLFW.GLFW_KEY_N, backpack.getKey());
        assertNull(game.client.field_1755, "Escape closes the screen");
        Play.run(game, "give totem_of_undying", "give lime_shulker_box");
        // The totem, given first, is not used: the macro looks up its own item.
        assertTrue(Play.run(game, "key N").contains("[use item] 1 lime_shulker_box"));
    }

    @Test
    void rowsScrolledOutOfTheListTakeNoClicks() {
        // HolyWorld's list is 11 px taller than its box: scrolled down, the first row's key box slips above the list's top
        // edge, into the gap below the tabs.
        MacroScreen.selectedServer = ItemCategory.HOLYWORLD;
        Play.run(game, "key K", "frame 60", "scroll 480 270 -1", "frame 60");
        float keyBox = MacroScreen.getCenterX() + MacroScreen.getGuiWidth() - 20;
        float top = (game.client.method_22683().method_4502() - MacroScreen.getGuiHeight()) / 2f;
        // Scrolling back up and pressing Escape only end the session; if the hidden box had taken
        // the click, N would now be bound.
        Play.run(game, "click " + keyBox + " " + (top + 48), "key N", "scroll 480 270 1", "frame 60", "key ESCAPE");
        assertTrue(macros.stream().noneMatch(m -> m.getKey() == GLFW.GLFW_KEY_N), "the hidden part of the row takes no click");
    }

    @Test
    void everyMacroUsesItsItemOnItsOwnServer() {
        // The loop below covers 19 macros times every ItemCategory value.
        assertEquals(19, macros.size());
        // Slot 0 holds a fixed other item, and each round slot 1 holds the macro's own item.
        game.client.field_1724.method_31548().setStack(0, new class_1799(class_1802.field_8288));
        for (BaseMacro macro : macros) {
            game.client.field_1724.method_31548().setStack(1, new class_1799(macro.getItem()));
            macro.setKey(GLFW.GLFW_KEY_N);
            for (ItemCategory server : ItemCategory.values()) {
                MacroScreen.selectedServer = server;
                // Only this macro is bound to N, so a matching "[use item]" line comes from it.
                boolean used = Play.run(game, "key N").contains("[use item] 1 " + macro.getItem());
                // The Vanilla ender pearl macro checks no server: it is used on every one.
                boolean expected = server == macro.getServer() || macro instanceof EnderPearlModule;
                assertEquals(expected, used, macro.getName() + " (" + macro.getServer() + ") with " + server + " selected");
            }
            // Unbinds before the next macro, or two macros would answer N.
            macro.setKey(-1);
        }
    }

    @Test
    void useSelectsOrSwapsTheItemInAndPutsEverythingBack() {
        class_1661 inventory = game.client.field_1724.method_31548();
        macros.stream().filter(m -> m instanceof InfinityBackpackModule).findFirst().orElseThrow().setKey(GLFW.GLFW_KEY_N);
        MacroScreen.selectedServer = ItemCategory.HOLYWORLD;
        // The selection starts at 2 so the test can see that it comes back afterwards.
        inventory.field_7545 = 2;
        inventory.setStack(2, new class_1799(class_1802.field_8288));

        // From the hotbar: that slot is selected for the use, then the old selection comes back.
        inventory.setStack(5, new class_1799(class_1802.field_8548));
        assertTrue(Play.run(game, "key N").contains("[use item] 1 lime_shulker_box"));
        assertEquals(2, inventory.field_7545);

        // From the main inventory: swapped into the selected slot for the use, then swapped back.
        inventory.setStack(5, class_1799.field_8037);
        inventory.setStack(20, new class_1799(class_1802.field_8548));
        assertTrue(Play.run(game, "key N").contains("[use item] 1 lime_shulker_box"));
        assertEquals(2, inventory.field_7545);
        // After the swap back, slot 20 again holds the backpack item and slot 2 its first item.
        assertTrue(inventory.method_5438(20).method_31574(class_1802.field_8548));
        assertTrue(inventory.method_5438(2).method_31574(class_1802.field_8288));

        // Missing item: nothing is clicked or used.
        inventory.setStack(20, class_1799.field_8037);
        String out = Play.run(game, "key N");
        // Neither a use nor an inventory click may happen without the item.
        assertFalse(out.contains("[use item]") || out.contains("[click slot]"));
    }
}
