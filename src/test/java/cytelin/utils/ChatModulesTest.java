/*
 * Boots one game for the whole class from an inline config that binds AutoInvest, TotemTracker,
 * NameProtect and AnarchyWarning to keys. It then drives each module through key presses, received
 * chat lines, ticks and status events, and asserts on the text the run reports. All tests share
 * that game and its module states. Each test that turns a module on with its key turns it off
 * again before returning, except the no-clan test, where the module turns itself off. The tests
 * can therefore run in any order.
 */
package cytelin.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import cytelin.internal.CyteLin;
import cytelin.internal.NameProtect;
import cytelin.mixin.PlayerListHudMixin;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_310;
import net.minecraft.class_640;
import net.minecraft.class_8646;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Launcher;
import standin.Play;

/** Utils modules that read or write chat: server messages, packets, the player's name. */
class ChatModulesTest {
    static Launcher game;
    static class_310 client;

    @BeforeAll
    static void boot() throws IOException {
        // The key numbers are GLFW key codes matching the keys the tests press: 66 is B, 75 K, 78
        // N and 72 H. AutoInvest's sum is set to 1500000, which both invest checks compare
        // against.
        game = Play.boot("""
                {"modules": {"AutoInvest": {"key": 66, "settings": {"Баланс": 1500000}}, "TotemTracker": {"key": 75},
                 "NameProtect": {"key": 78}, "AnarchyWarning": {"key": 72}}}""");
        client = game.client;
    }

    @Test
    void nameProtectShowsCytelinForThePlayersNameInThePlayerList() {
        Play.run(game, "key N");
        // The callback carries the original name "Player" in, and after the hook its return value
        // holds the name the list would show.
        CallbackInfoReturnable<class_2561> name = new CallbackInfoReturnable<>("getPlayerName", true, class_2561.method_43470("Player"));
        // Calls the named mixin handler directly on client.field_1705, with a null list entry, so
        // only the callback's return value is checked.
        Launcher.hook(PlayerListHudMixin.class, client.field_1705, "CyteLin$protectPlayerListName", (class_640) null, name);
        assertEquals("cytelin", name.getReturnValue().getString());
        Play.run(game, "key N");
        // With the module off, protect returns the text unchanged even though it contains the
        // player's name.
        assertEquals("[Admin] Player", NameProtect.protect(class_2561.method_43470("[Admin] Player")).getString(), "off: as it is");
    }

    @Test
    void nameProtectRebuildsOnlyTextsWithTheNameAndKeepsStylesAndSiblings() {
        Play.run(game, "key N");
        class_2561 other = class_2561.method_43470("Steve joined");
        // assertSame rather than assertEquals: a text without the name must come back as the very
        // same object, not a rebuilt copy.
        assertSame(other, NameProtect.protect(other), "a text without the name comes back as it is");
        // Root "<" with two siblings: "Player" styled with class_124.field_1061, then "> hi
        // Player", so the name appears once as its own styled part and once inside a longer plain
        // part.
        class_2561 text = class_2561.method_43470("<").method_10852(class_2561.method_43470("Player").method_27692(class_124.field_1061))
                .method_10852(class_2561.method_43470("> hi Player"));
        class_2561 shown = NameProtect.protect(text);
        // Both occurrences are replaced, including the one embedded in the plain sibling.
        assertEquals("<cytelin> hi cytelin", shown.getString());
        // Reads the color from the first sibling of the result, so the rebuilt text must keep its
        // sibling structure instead of flattening into one string.
        assertEquals((int) class_124.field_1061.method_532(), shown.method_10855().getFirst().method_10866().method_10973().method_27716(),
                "the name's color stays");
        Play.run(game, "key N");
    }

    @Test
    void anarchyWarningWarnsThriceOnABadAnarchysSidebarAndOnEachCommandNamingOne() {
        // An objective whose display name names anarchy 212 is put in the sidebar slot the warning
        // reacts to.
        client.field_1687.method_8428().setObjectiveSlot(class_8646.field_45157, new class_266("mode", class_2561.method_43470("Анархия-212")));
        Play.run(game, "key H");
        String out = Play.run(game, "tick 6");
        // split(...).length - 1 counts occurrences: over six ticks the warning appears exactly
        // three times, and the sound marker three times as well.
        assertEquals(3, out.split("На Анархии 212 не работают специальные предметы!").length - 1, out);
        assertEquals(3, out.split("\\[sound]").length - 1);
        client.field_1687.method_8428().setObjectiveSlot(class_8646.field_45157, new class_266("mode", class_2561.method_43470("Анархия-601")));
        assertFalse(Play.run(game, "tick 3").contains("ВНИМАНИЕ"), "a good anarchy: quiet");
        // Clearing the sidebar slot keeps the board from adding warnings to the command checks
        // below.
        client.field_1687.method_8428().setObjectiveSlot(class_8646.field_45157, null);

        // A received line offering the command for anarchy 309 warns with the generic text; the
        // upper-case AN still matches.
        out = Play.run(game, "receive Перейти: /AN309", "tick");
        assertTrue(out.contains("На этой анархии не работают специальные предметы!"), out);
        assertFalse(Play.run(game, "receive Перейти: /an305", "tick").contains("ВНИМАНИЕ"));
        Play.run(game, "key H");
        assertFalse(Play.run(game, "receive Перейти: /AN309", "tick").contains("ВНИМАНИЕ"), "off: quiet");
    }

    @Test
    void autoInvestAsksTheBalanceAndInvestsTheSetSumWhenTheBalanceIsAbove() throws InterruptedException {
        // Turning AutoInvest on sends /bal on the next tick.
        assertTrue(Play.run(game, "key B", "tick").contains("[command sent] /bal"));
        Play.run(game, "receive Ваш баланс: $2,500,000", "tick");
        // A real-time sleep, not ticks, lets the invest delay pass before the next tick can send
        // the command.
        Thread.sleep(1300);
        assertTrue(Play.run(game, "tick").contains("[command sent] /clan invest 1500000"), "after its 1.25 s delay");
        // Off and on again starts a fresh round with a new /bal.
        assertTrue(Play.run(game, "key B", "key B", "tick").contains("/bal"), "turned on again: a new round");
        // 1,000,000 is below the 1500000 sum, so no invest follows.
        Play.run(game, "receive Ваш баланс: $1,000,000");
        Thread.sleep(1300);
        assertFalse(Play.run(game, "tick").contains("/clan invest"), "not when the balance is below the sum");
        Play.run(game, "key B");
    }

    @Test
    void autoInvestStopsWhenThePlayerHasNoClan() {
        Play.run(game, "key B", "tick");
        // Together, these two received lines make the module report that there is no clan and
        // switch itself off.
        String out = Play.run(game, "receive Помощь по кланам:", "receive /clan top - лучшие кланы");
        assertTrue(out.contains("[notification] У вас нет клана. Создайте его и перезапустите функцию"), out);
        // The manager looks modules up by their display name with a space, unlike the config keys.
        assertFalse(CyteLin.getInstance().getModuleManager().getModule("Auto Invest").isEnable());
    }

    @Test
    void totemTrackerReportsWhoseTotemPopped() {
        Play.run(game, "key K", "give totem_of_undying", "spawn Steve");
        // Status 35 for the player, who holds the totem, reports the pop both in chat and as a
        // notification, with the enchanted flag written differently in each.
        String out = Play.run(game, "status Player 35");
        assertTrue(out.contains("[chat] CyteLin§7 » §fYou used item.minecraft.totem_of_undying, enchanted: ✖"), out);
        assertTrue(out.contains("[notification] You used item.minecraft.totem_of_undying, enchanted: Нет"));
        // Empty output: Steve holds no totem, and status 3 is not treated as a pop.
        assertTrue(Play.run(game, "status Steve 35", "status Player 3").isEmpty(), "no totem in Steve's hands; status 3 is not a pop");
        Play.run(game, "key K");
    }
}
