/*
 * Boots one game with ItemSwap, LockSlot, ItemScroller, HealingHelper and ItemHighlighter bound to
 * keys, then gives items, presses keys and clicks screen coordinates. It asserts on the selected
 * hotbar slot, the click packets the run reports, and the fills drawn over slots. After each test,
 * clear closes any screen, empties inventory indices 0 to 40, selects hotbar slot 0 and turns all
 * five modules off, so tests can run in any order. Fills are captured by a draw context whose fill
 * method records the top-left corner and RGB color instead of drawing. hudFills keeps only the
 * hotbar row of a HUD render, and slotFills records a full render of the open screen.
 */
package cytelin.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cytelin.internal.ItemHighlight;
import cytelin.internal.BooleanSetting;
import cytelin.internal.ModuleBase;
import cytelin.internal.CyteLin;
import cytelin.mixin.InGameHudMixin;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9334;
import net.minecraft.class_9779;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;
import standin.Play;

/** Utils modules of the inventory: slots picked by key, clicks blocked or repeated, slots highlighted. */
class InventoryModulesTest {
    static Launcher game;
    static class_310 client;
    /** Hotbar slot 0 and 1 of the inventory screen (slots 36 and 37), in screen coordinates. */
    static final String HOTBAR_0 = "405 335", HOTBAR_1 = "423 335";

    @BeforeAll
    static void boot() throws IOException {
        // Item Swap: golden apple on R, chorus on C, mace on M, healing potion on V.
        game = Play.boot("""
                {"modules": {"ItemSwap": {"key": 73, "settings": {"Кнопка гепла": 82, "Кнопка хоруса": 67, "Кнопка булавы": 77, "Кнопка исцела": 86}},
                 "LockSlot": {"key": 76, "settings": {"Блокировать сферы и талисманы": true}}, "ItemScroller": {"key": 79},
                 "HealingHelper": {"key": 72}, "ItemHighlighter": {"key": 71}}}""");
        client = game.client;
    }

    @AfterEach
    void clear() {
        // Escape closes any screen a test left open before the inventory is emptied underneath it.
        Play.run(game, "key ESCAPE");
        class_1661 inventory = client.field_1724.method_31548();
        for (int i = 0; i < 41; i++) inventory.setStack(i, class_1799.field_8037);
        // Back to hotbar slot 0, the start state the ItemSwap tests count from.
        inventory.field_7545 = 0;
        for (String name : new String[]{"Item Swap", "Lock Slot", "Item Scroller", "Healing Helper", "Item Highlighter"}) {
            // Switched off with setEnable rather than by key, so the end state is off whatever
            // state a failed test left behind.
            module(name).setEnable(false);
        }
    }

    static ModuleBase module(String name) {
        return CyteLin.getInstance().getModuleManager().getModule(name);
    }

    /**
     * Builds a stack of any item kind carrying potion contents and an empty list of custom
     * effects, so for example a splash potion can hold healing contents.
     */
    static class_1799 potion(net.minecraft.class_1792 item, net.minecraft.class_6880<net.minecraft.class_1842> contents) {
        class_1799 stack = new class_1799(item);
        stack.method_57379(class_9334.field_49651, new class_1844(contents, List.of()));
        return stack;
    }

    /** The fills a frame's HUD draws (the HUD and its mixin's render hook, as the launcher's frame runs them). */
    static List<String> hudFills() {
        List<String> fills = new ArrayList<>();
        class_332 context = recording(fills);
        client.field_1705.render(context, new class_9779(1.0F));
        Launcher.hook(InGameHudMixin.class, client.field_1705, "render", context, new class_9779(1.0F), new CallbackInfo("render", false));
        // Keeps only fills whose y is exactly 521, the hotbar row; each entry has the form "x,y
        // #rgb".
        fills.removeIf(fill -> !fill.contains(",521 ")); // the hotbar's slots
        return fills;
    }

    /** The fills drawn when the open handled screen is drawn (the slot hook follows each drawSlot). */
    static List<String> slotFills() {
        List<String> fills = new ArrayList<>();
        // Renders the current screen with the mouse at (0, 0); field_1755 must hold an open screen
        // here.
        client.field_1755.method_25394(recording(fills), 0, 0, 1.0F);
        return fills;
    }

    static class_332 recording(List<String> fills) {
        // A 960x540 context matching the scaled window; only method_25294 is overridden, so every
        // other draw call keeps its base behaviour.
        return new class_332(960, 540) {
            @Override
            public void method_25294(int x1, int y1, int x2, int y2, int color) {
                // Alpha is masked off and toHexString drops leading zeros, so a color of
                // 0x..00FF37 records as "ff37" and 0xFFFFC800 as "ffc800".
                fills.add(x1 + "," + y1 + " #" + Integer.toHexString(color & 0xFFFFFF));
            }
        };
    }

    @Test
    void itemSwapSelectsTheHotbarSlotOfTheItemsKey() {
        // Given in this order, the chorus fruit lands in hotbar slot 0, the mace in 1 and the
        // golden apples in 2.
        Play.run(game, "give chorus_fruit", "give mace", "give golden_apple 3", "key I", "key R");
        assertEquals(2, client.field_1724.method_31548().field_7545, "R: the golden apple's slot");
        Play.run(game, "key C");
        assertEquals(0, client.field_1724.method_31548().field_7545, "C: the chorus fruit's slot");
        Play.run(game, "key M");
        assertEquals(1, client.field_1724.method_31548().field_7545, "M: the mace's slot");
        Play.run(game, "key V");
        // With no healing potion present, V leaves slot 1 selected from the M press.
        assertEquals(1, client.field_1724.method_31548().field_7545, "no healing potion: the selection stays");
        Play.run(game, "key I", "key R");
        assertEquals(1, client.field_1724.method_31548().field_7545, "off, the keys do nothing");
    }

    @Test
    void itemSwapTakesAHealingPotionByItsContentsOfAnyPotionKind() {
        class_1661 inventory = client.field_1724.method_31548();
        // Slot 3 holds class_1802.field_8574 with no contents, which must not count as healing.
        inventory.setStack(3, new class_1799(class_1802.field_8574));
        // Slot 5 holds class_1802.field_8436 with contents class_1847.field_8980, which the
        // assertion calls a splash potion of strong healing.
        inventory.setStack(5, potion(class_1802.field_8436, class_1847.field_8980));
        Play.run(game, "key I", "key V");
        assertEquals(5, inventory.field_7545, "a splash potion of strong healing, not a potion without contents");
        Play.run(game, "key I");
    }

    @Test
    void lockSlotCancelsClicksOnTotems() {
        // E opens the inventory. The totem sits in hotbar slot 0 (screen slot 36) and the bottles
        // in slot 1 (37).
        Play.run(game, "give totem_of_undying", "give experience_bottle 5", "key L", "key E");
        // A locked slot sends no click packet at all.
        assertFalse(Play.run(game, "click " + HOTBAR_0).contains("[click slot]"), "the totem's slot is locked");
        assertTrue(Play.run(game, "click " + HOTBAR_1).contains("[click slot] window 0 slot 37"), "the bottles are not");
        // The picked-up bottle stack on the cursor has all 5 bottles.
        assertEquals(5, client.field_1724.field_7512.method_34255().method_7947(), "picked up");
        // This puts the bottles back, closes the screen, turns LockSlot off and reopens the
        // inventory.
        Play.run(game, "click " + HOTBAR_1, "key ESCAPE", "key L", "key E");
        assertTrue(Play.run(game, "click " + HOTBAR_0).contains("[click slot] window 0 slot 36"), "off, the totem moves");
        // The second click puts the totem back down, so the cursor is empty when the test ends.
        Play.run(game, "click " + HOTBAR_0);
    }

    @Test
    void lockSlotRules() {
        ModuleBase lock = module("Lock Slot");
        // Settings are taken by position, with index 0 as the hotbar lock and index 4 as the totem
        // lock, so reordering the module's settings breaks this test.
        BooleanSetting hotbar = (BooleanSetting) lock.getSettings().get(0);
        BooleanSetting totems = (BooleanSetting) lock.getSettings().get(4);
        totems.setValue(false);
        // The bottle goes to hotbar slot 0 and the totem to slot 1. With the totem lock off,
        // clicking HOTBAR_1 puts the totem on the cursor.
        Play.run(game, "give experience_bottle", "give totem_of_undying", "key L", "key E", "click " + HOTBAR_1);
        totems.setValue(true);
        // 405 275 is main-inventory screen slot 9. Turning the totem lock back on refuses to set
        // the carried totem down there.
        assertFalse(Play.run(game, "click 405 275").contains("[click slot]"), "a totem on the cursor can't be put down");
        totems.setValue(false);
        // With the lock off again, the totem is placed in slot 9.
        Play.run(game, "click 405 275");

        hotbar.setValue(true);
        // Screen slot 37 is now empty because the totem moved to slot 9, yet the click is still
        // refused under the hotbar lock.
        assertFalse(Play.run(game, "click " + HOTBAR_1).contains("[click slot]"), "the hotbar is locked");
        // This picks the totem up from slot 9.
        assertTrue(Play.run(game, "click 405 275").contains("[click slot] window 0 slot 9"), "the main inventory is not");
        // 51 is the GLFW code for the 3 key, which asks for a number-key swap between the hovered
        // slot and a hotbar slot.
        assertFalse(Play.run(game, "mouseup 405 275", "frame", "key 51").contains("[click slot]"),
                "a number key swap with the hotbar is refused, even with an empty hotbar slot");
        // The totem is set back into slot 9 before the settings are restored. The totem lock ends
        // true, as the boot config set it.
        Play.run(game, "click 405 275");
        hotbar.setValue(false);
        totems.setValue(true);
    }

    @Test
    void itemScrollerClicksEverySlotOfTheSameItemAndThrowsWhatTheMouseIsOver() throws InterruptedException {
        // The stacks of 5 and 7 bottles take hotbar slots 0 and 2 (screen 36 and 38), with the
        // totem between them at 37.
        Play.run(game, "give experience_bottle 5", "give totem_of_undying", "give experience_bottle 7", "key O", "key E");
        String out = Play.run(game, "press LEFT_SHIFT", "press LEFT_CONTROL", "click " + HOTBAR_0, "release LEFT_CONTROL");
        // Shift and sprint held: every bottle stack of the inventory gets a click of the same action, the totem none.
        assertTrue(out.contains("slot 36 button 1 field_7794") && out.contains("slot 38 button 1 field_7794"), out);
        assertFalse(out.contains("slot 37 button 1"), "not the totem");
        Thread.sleep(80);
        // Shift is still held from the previous run. Q pressed over slot 37 throws that stack, and
        // shift is released only at the end.
        out = Play.run(game, "mouseup " + HOTBAR_1, "press Q", "frame", "release Q", "release LEFT_SHIFT");
        assertTrue(out.contains("slot 37 button 1 field_7795"), "shift and Q: the stack under the mouse is thrown");
        // Inventory index 1, the slot under the mouse, is empty after the throw.
        assertTrue(client.field_1724.method_31548().method_5438(1).method_7960());
    }

    @Test
    void healingHelperMarksFoodThatHealsWhenHealthOrHungerIsLow() {
        // The apple goes to hotbar slot 0 (x 392), the totem to 1 (x 412) and the carrots to 2.
        Play.run(game, "give golden_apple 3", "give totem_of_undying", "give golden_carrot 5", "key H");
        assertTrue(hudFills().isEmpty(), "full health and hunger: nothing is marked");
        // 8 health is 4 hearts, low enough for the golden apple to be marked.
        client.field_1724.method_6033(8.0F);
        List<String> fills = hudFills();
        assertEquals(1, fills.size(), "4 hearts: the golden apple's hotbar slot is marked " + fills);
        // The mark sits at the first hotbar slot's x, 392, and records as ff37 once alpha is
        // masked.
        assertTrue(fills.getFirst().startsWith("392,521 #ff37"));
        client.field_1724.method_7344().setFoodLevel(8);
        // Hunger 8 also marks the golden carrots, which gives two fills; the totem stays unmarked.
        assertEquals(2, hudFills().size(), "hunger 8: the golden carrots too");
        // This restores full health and hunger, because the game is shared with the other tests.
        client.field_1724.method_6033(20.0F);
        client.field_1724.method_7344().setFoodLevel(20);
    }

    @Test
    void itemHighlighterTintsItsItemsInSlotsAndTheHotbarButLeavesHealingHelpersToIt() {
        Play.run(game, "give golden_apple 3", "give totem_of_undying", "give golden_carrot 5", "key G");
        // Only the apple and the totem are tinted; the golden carrots get no fill.
        assertEquals(List.of("392,521 #ffc800", "412,521 #ffff32"), hudFills(), "the apple and the totem, in their colors");
        // The per-item switch lives on the ItemHighlight singleton, not on the module, so it is
        // turned back on straight away for later tests.
        ItemHighlight.getInstance().totem.setEnabled(false);
        assertEquals(List.of("392,521 #ffc800"), hudFills(), "the totem's colour switched off");
        ItemHighlight.getInstance().totem.setEnabled(true);
        // Puts class_1802.field_8288 on cooldown for 20, which adds a third fill to the hotbar.
        client.field_1724.method_7357().set(new class_1799(class_1802.field_8288), 20);
        assertEquals(3, hudFills().size(), "an item on cooldown gets one more overlay");
        Play.run(game, "key E");
        // In the open inventory the same two tints are drawn at their slot positions, x 8 and 26
        // on row y 142.
        assertEquals(List.of("8,142 #ffc800", "26,142 #ffff32"), slotFills());
        client.field_1724.method_6033(8.0F);
        // With health still at 8, this closes the screen, turns HealingHelper on with H and
        // reopens the inventory.
        Play.run(game, "key ESCAPE", "key H", "key E");
        List<String> fills = slotFills();
        assertEquals(2, fills.size());
        // With both modules on, the apple's slot carries HealingHelper's ff37 mark in place of the
        // highlighter's ffc800.
        assertTrue(fills.get(0).endsWith("#ff37"), "the apple gets Healing Helper's mark alone " + fills);
        client.field_1724.method_6033(20.0F);
    }
}
