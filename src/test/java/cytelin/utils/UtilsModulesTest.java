/*
 * Boots one game whose config sets Auc Helper's search option and key, Change Hand's key, and Auto
 * Swap's from and to items. Each test turns one module on directly, drives keys, ticks, frames,
 * chat lines and deaths, and asserts on the reported output or on player state. After each test,
 * every module of the manager is turned off and every equipment slot is emptied. Private members
 * are reached by reflection where no public path exists: the relist timer, the swap start and the
 * waypoint map. Timed modules are given real-time sleeps between ticks.
 */
package cytelin.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import cytelin.internal.AutoRelist;
import cytelin.internal.AutoSwap;
import cytelin.internal.CosmeticsScreen;
import cytelin.internal.WaypointManager;
import cytelin.internal.ModuleBase;
import cytelin.internal.CyteLin;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.class_970;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/** Each Utils module of part A doing its own job on the stand-in game (settings and keys bound through a config). */
class UtilsModulesTest {
    static Launcher game;
    static class_746 player;

    @BeforeAll
    static void boot() throws Exception {
        // Auc Helper's search on G (71), Change Hand on H (72), Auto Swap from totem to sphere.
        game = Play.boot("""
                {"modules":{
                 "AucHelper":{"settings":{"modules.utility.auchelper.functions":{"modules.utility.auchelper.searchItem":true},
                   "modules.utility.auchelper.openKey":71}},
                 "ChangeHand":{"settings":{"Кнопка":72}},
                 "AutoSwap":{"settings":{"От":"Тотем","На":"Сфера"}}}}""");
        player = game.client.field_1724;
    }

    @AfterEach
    void allOff() {
        // Turns off every registered module, not only the one a test enabled.
        CyteLin.getInstance().getModuleManager().getModules().forEach(m -> m.setEnable(false));
        // Clears both hands and all armor slots, one for each value of the equipment slot enum.
        for (class_1304 slot : class_1304.values()) player.method_5673(slot, class_1799.field_8037);
    }

    static ModuleBase on(String name) {
        ModuleBase module = CyteLin.getInstance().getModuleManager().getModule(name);
        // Enabled directly, with no key, and returned for tests that reach into the module's
        // fields.
        module.setEnable(true);
        return module;
    }

    static class_1799 worn(int damage) {
        class_1799 elytra = new class_1799(class_1802.field_8833);
        elytra.setDamage(damage);
        return elytra;
    }

    @Test
    void armorDurabilityTintsWornArmorByWhatIsLeft() {
        // The two F5 presses at the end make three in all, which brings the view back round to
        // where it started.
        Play.run(game, "wear diamond_chestplate 400", "key F5", "frame");
        assertEquals(0xFFFFFFFF, class_970.lastColor, "off: drawn in white");
        on("Armor Durability");
        Play.run(game, "frame");
        // 400 damage on a diamond chestplate's 528 durability leaves 128, about 24%, which is
        // drawn as 0xFFFF4343.
        assertEquals(0xFFFF4343, class_970.lastColor, "24% left: red");
        Play.run(game, "wear diamond_chestplate 500", "frame");
        // 500 damage leaves 28 of 528, about 5%.
        assertEquals(0xFF2D0000, class_970.lastColor, "5% left: darkest red");
        Play.run(game, "wear diamond_chestplate", "frame");
        assertEquals(0xFFFFFFFF, class_970.lastColor, "undamaged: untouched");
        Play.run(game, "key F5", "key F5");
    }

    @Test
    void armorNotifierWarnsOncePerThresholdAndAgainAfterRepair() {
        on("Armor Notifier");
        player.method_5673(class_1304.field_6174, worn(360));
        // The notification gives the item's translation key and the percentage left.
        assertTrue(Play.run(game, "tick").contains("[notification] item.minecraft.elytra скоро сломается 17%"));
        assertFalse(Play.run(game, "tick").contains("[notification]"), "shown once");
        // More wear crosses a lower threshold and warns again.
        player.method_6118(class_1304.field_6174).setDamage(420);
        assertTrue(Play.run(game, "tick").contains("скоро сломается 7%"));
        player.method_6118(class_1304.field_6174).setDamage(10);
        // This tick lets the module see the repaired state, which resets its thresholds before the
        // wear comes back.
        Play.run(game, "tick");
        player.method_6118(class_1304.field_6174).setDamage(400);
        assertTrue(Play.run(game, "tick").contains("скоро сломается 10%"), "repaired and worn again: warned again");
    }

    @Test
    void aucHelperSearchesTheHeldItemOnItsKey() {
        on("Auc Helper");
        String empty = Play.run(game, "key G");
        assertTrue(empty.contains("✕") && !empty.contains("[command sent]"), "empty hand: an error");
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8288));
        // The search command uses the held item's translation key.
        assertTrue(Play.run(game, "key G").contains("[command sent] /ah search item.minecraft.totem_of_undying"));
    }

    @Test
    void auctionRelistOpensTheAuctionAndClicksItsTwoSlots() throws Exception {
        ModuleBase relist = on("Auction Relist");
        Field next = AutoRelist.class.getDeclaredField("nextRelistAt");
        next.setAccessible(true);
        // nextRelistAt is private. Setting it to the current time ends the wait, so the next tick
        // sends /ah.
        next.setLong(relist, System.currentTimeMillis()); // the minute's wait is over
        assertTrue(Play.run(game, "tick").contains("[command sent] /ah"));
        // The server opens the auction: a six-row container.
        class_1703 auction = new class_1703(7) {
            {
                // 90 slots (54 container slots plus 36 player slots), mapped onto the player
                // inventory by i % 36, cover indices 46 and 52.
                for (int i = 0; i < 90; i++) addSlot(new class_1735(player.method_31548(), i % 36, 0, 0));
            }
        };
        // Both the player's open handler and the client screen are set, which is the state the
        // module acts on.
        player.field_7512 = auction;
        game.client.method_1507(new class_437(class_2561.method_30163("Auction")) { });
        // The real-time waits let the module's click delays pass: first slot 46, then slot 52, and
        // after that it closes the screen.
        Thread.sleep(600);
        assertTrue(Play.run(game, "tick").contains("[click slot] window 7 slot 46 button 0"));
        Thread.sleep(900);
        assertTrue(Play.run(game, "tick").contains("[click slot] window 7 slot 52 button 0"));
        assertNull(game.client.field_1755, "and closes it");
        // Restores the player's own handler so later tests click in window 0.
        player.field_7512 = player.field_7498;
    }

    @Test
    void autoEatHoldsUseWhileHungryWithFoodInHand() {
        on("Auto Eat");
        player.method_7344().setFoodLevel(5);
        // The main hand gets class_1802.field_8288, which counts as no food here.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8288));
        Play.run(game, "tick");
        assertFalse(game.client.field_1690.field_1904.method_1434(), "no food in hand: nothing");
        // Food in the off hand alone is enough.
        player.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8071));
        Play.run(game, "tick");
        assertTrue(game.client.field_1690.field_1904.method_1434(), "food in the off hand: use held");
        // Hunger 20 releases the use key.
        player.method_7344().setFoodLevel(20);
        Play.run(game, "tick");
        assertFalse(game.client.field_1690.field_1904.method_1434(), "fed: use released");
    }

    @Test
    void autoGgOnlyForPlayersTheLocalPlayerHitBeforeTheyDied() {
        on("Auto GG");
        Play.run(game, "spawn Steve", "spawn Alex");
        // Steve was hit first, so his death earns a gg.
        assertTrue(Play.run(game, "attack Steve", "die Steve").contains("[chat sent] gg"));
        assertFalse(Play.run(game, "die Steve").contains("[chat sent]"), "said once");
        assertFalse(Play.run(game, "die Alex").contains("[chat sent]"), "not for a player never hit");
        assertFalse(Play.run(game, "die").contains("[chat sent]"), "nor for my own death");
        player.method_7331();
    }

    @Test
    void autoRespawnRespawnsADeadPlayer() {
        on("Auto Respawn");
        Play.run(game, "die");
        // One tick after the death the screen is cleared and health is back to 20.
        assertTrue(Play.run(game, "tick").contains("[screen] none"));
        assertEquals(20.0F, player.method_6032(), "respawned");
    }

    @Test
    void autoSwapPutsTheOtherItemInTheOffHand() throws Exception {
        ModuleBase swap = on("Auto Swap");
        // The off hand holds field_8288 and hotbar index 3 holds field_8575, which the action bar
        // names as a player head.
        player.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8288));
        player.method_31548().setStack(3, new class_1799(class_1802.field_8575));
        // W is held so the test can check afterwards that movement is given back.
        Play.run(game, "press W");
        // Its key is read straight from GLFW, which the stand-in's null-platform window never reports held:
        // the call that press would make.
        Method start = AutoSwap.class.getDeclaredMethod("startSwap");
        start.setAccessible(true);
        start.invoke(swap);
        Play.run(game, "tick");
        // A short real-time pause before the second tick lets the swap finish.
        Thread.sleep(60);
        String out = Play.run(game, "tick");
        // Button 40 is the off-hand swap. Hotbar index 3 is screen slot 36 + 3 = 39.
        assertTrue(out.contains("[click slot] window 0 slot 39 button 40"), "hotbar 3 is slot 39");
        assertTrue(out.contains("[action bar] Swapped to item.minecraft.player_head"));
        assertEquals(class_1802.field_8575, player.method_6079().method_7909());
        assertTrue(game.client.field_1690.field_1894.method_1434(), "movement given back");
        Play.run(game, "release W");
    }

    @Test
    void autoTpAcceptAnswersOnlyTeleportRequests() {
        on("Auto TP Accept");
        // The request names /TPACCEPT in capitals, yet the command sent is lowercase.
        assertTrue(Play.run(game, "receive Steve wants to teleport to you. Type /TPACCEPT to accept.", "tick").contains("[command sent] /tpaccept"));
        assertFalse(Play.run(game, "receive hello", "tick").contains("[command sent]"));
    }

    @Test
    void changeHandSwapsTheMainArmOnItsKey() {
        on("Change Hand");
        Play.run(game, "key H");
        // Each press flips the main arm, so the second press restores the first value.
        assertEquals(class_1306.field_6182, player.method_6068());
        Play.run(game, "key H");
        assertEquals(class_1306.field_6183, player.method_6068());
    }

    @Test
    @SuppressWarnings("unchecked")
    void clanAutoGpsAsksForCoordsAndKeepsThemAsWaypoints() throws Exception {
        on("Clan Auto GPS");
        // Waits out the delay before the first /clan coords request, which goes out on a frame.
        Thread.sleep(1400);
        assertTrue(Play.run(game, "frame").contains("[command sent] /clan coords"));
        // The coordinates line is swallowed. Its (0;100;70;-300) becomes Alex's waypoint [100, 70,
        // -300], without the leading 0.
        assertFalse(Play.run(game, "receive §a[Clan] Alex (0;100;70;-300)").contains("[chat]"), "the coords line is hidden");
        Field field = WaypointManager.class.getDeclaredField("waypoints");
        field.setAccessible(true);
        // waypoints is private and is read from the manager instance that CyteLin holds.
        Map<String, ?> waypoints = (Map<String, ?>) field.get(CyteLin.getInstance().getWayPointsManager());
        assertEquals("[100, 70, -300]", String.valueOf(waypoints.get("Alex")));
        // A clan-top line makes the module say a clan is needed, switch itself off and clear its
        // waypoints.
        assertTrue(Play.run(game, "receive ТОП кланов по уровню").contains("нужен клан"), "no clan: it says so");
        assertFalse(CyteLin.getInstance().getModuleManager().getModule("Clan Auto GPS").isEnable(), "and turns off");
        assertTrue(waypoints.isEmpty());
    }

    @Test
    void deathCoordinatesPrintsWhereIDiedOnceRoundedDown() {
        on("Death Coordinates");
        Play.run(game, "spawn Bob");
        assertFalse(Play.run(game, "die Bob").contains("умерли"), "not for others");
        // 10.5 floors to 10 and -20.2 to -21: coordinates are rounded down, not toward zero.
        player.method_23327(10.5, 64, -20.2);
        assertTrue(Play.run(game, "die").contains("Вы умерли на координатах: 10, 64, -21"));
        assertFalse(Play.run(game, "die").contains("умерли"), "once");
        player.method_7331();
        // Back to the origin for later tests.
        player.method_23327(0, 0, 0);
    }

    @Test
    void dropboxOpensTheCosmeticsOnRightShift() {
        ModuleBase dropbox = CyteLin.getInstance().getModuleManager().getModule("Dropbox");
        // Right shift, which this class's config does not bind, enables Dropbox and opens the
        // cosmetics screen by the next frame.
        Play.run(game, "key RIGHT_SHIFT", "frame");
        assertInstanceOf(CosmeticsScreen.class, game.client.field_1755);
        assertTrue(dropbox.isEnable());
        dropbox.setEnable(false);
        assertNull(game.client.field_1755, "turning it off closes its screen");
    }
}
