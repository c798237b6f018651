/*
 * Checks, through command strings passed to Play.run, that each utility module bound in the boot
 * config changes the world, the player, the camera or the printed output only while it is on. One
 * game and its client are booted for the whole class and shared by every test, so each test turns
 * its module off again with the same key and undoes what it changed (inventory, mode, spawned
 * players, yaw) in its last lines; those cleanup lines run only if every assertion before them
 * passed. Play.run returns what the commands printed, which the tests search for markers such as
 * "[notification]", "[sound]" or "[attack]".
 */
package cytelin.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import cytelin.internal.ModeSetting;
import cytelin.internal.ModuleBase;
import cytelin.internal.CyteLin;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_638;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/** Utils modules that act on the world and the player: each is bound in a config and turned on and off by its key. */
class WorldModulesTest {
    /**
     * Set once in boot and shared by all tests in the class.
     */
    static Launcher game;
    static class_310 client;

    @BeforeAll
    static void boot() throws IOException {
        // Each module name maps to the key code that the matching "key" command in the tests
        // presses, e.g. 72 for "key H" toggling TimeChanger and 89 for "key Y" toggling ShiftTap;
        // onlyCrits on ShiftTap is why a hit on the ground taps nothing in its test.
        game = Play.boot("""
                {"modules": {"TimeChanger": {"key": 72}, "WeatherChanger": {"key": 74}, "FastExp": {"key": 75},
                 "PotionWarning": {"key": 80}, "ItemPickupLogger": {"key": 85}, "FakePlayer": {"key": 71},
                 "ShiftTap": {"key": 89, "settings": {"modules.utility.shifttap.onlyCrits": true}}, "TapeMouse": {"key": 77}, "FreeLook": {"key": 76}}}""");
        client = game.client;
    }

    /**
     * Looks modules up by their display name, which can differ from the config key ("Weather
     * Changer" with a space, against "WeatherChanger").
     */
    static ModuleBase module(String name) {
        return CyteLin.getInstance().getModuleManager().getModule(name);
    }

    /**
     * The client's current world, read again on each call; every world assertion goes through it.
     */
    static class_638 world() {
        return client.field_1687;
    }

    static void clearInventory() {
        // Writes the empty stack into slots 0 to 40, then sets field_7545 back to 0, the index the
        // FastExp test moves between 8 and 0 to change what is in hand.
        for (int i = 0; i < 41; i++) client.field_1724.method_31548().setStack(i, class_1799.field_8037);
        client.field_1724.method_31548().field_7545 = 0;
    }

    @Test
    void timeChangerHoldsItsHourAndDropsTheServersTime() {
        Play.run(game, "key H", "tick");
        assertEquals(14001, world().method_8532(), "14:00 (the default) is set each tick, then the world ticks once");
        // No tick runs between the time command and the check, so the value can only stay at 14001
        // if the packet was ignored.
        Play.run(game, "time 1000");
        assertEquals(14001, world().method_8532(), "the server's time packet is dropped");
        // The second H turns the module off before the same time command, so here 1000 is taken as
        // sent.
        Play.run(game, "key H", "time 1000");
        assertEquals(1000, world().method_8532(), "off, the server's time applies");
    }

    @Test
    void weatherChangerSetsTheWeatherOfItsMode() {
        // Relies on the mode being the module's first setting; the cast fails if it is not.
        ModeSetting mode = (ModeSetting) module("Weather Changer").getSettings().getFirst();
        Play.run(game, "key J", "tick");
        assertEquals(1.0F, world().method_8430(1.0F), "thunder (the default) rains");
        assertEquals(1.0F, world().method_8478(1.0F));
        // Modes are chosen by their translation keys, set straight on the setting; one tick then
        // applies them.
        mode.set("modules.utility.weatherchanger.mode.rain");
        Play.run(game, "tick");
        assertEquals(1.0F, world().method_8430(1.0F));
        assertEquals(0.0F, world().method_8478(1.0F), "rain without thunder");
        mode.set("modules.utility.weatherchanger.mode.sun");
        Play.run(game, "tick");
        assertEquals(0.0F, world().method_8430(1.0F), "sun: no rain");
        // Turned off first, then put back to thunder, so a later run starts from the default mode.
        Play.run(game, "key J");
        mode.set("modules.utility.weatherchanger.mode.thunder");
    }

    @Test
    void fastExpClearsTheUseCooldownOnlyWithExperienceBottlesInHand() {
        Play.run(game, "key K");
        // Slot 8 holds nothing, so the tick below only lets the game count the cooldown down by
        // one, 4 to 3.
        client.field_1724.method_31548().field_7545 = 8;
        client.field_1752 = 4; // the game's cooldown after an item is used
        Play.run(game, "tick");
        assertEquals(3, client.field_1752, "an empty hand keeps the cooldown");
        Play.run(game, "give experience_bottle 64");
        // The bottles land in slot 0, so selecting it puts them in hand before the cooldown is set
        // to 4 again.
        client.field_1724.method_31548().field_7545 = 0;
        client.field_1752 = 4;
        Play.run(game, "tick");
        assertEquals(0, client.field_1752, "bottles in hand: the next throw is not held back");
        Play.run(game, "key K");
        clearInventory();
    }

    @Test
    void potionWarningNotifiesOnceWhenAnEffectHasThreeSecondsLeftAndAgainWhenRenewed() {
        Play.run(game, "key P");
        class_1657 player = client.field_1724;
        // Speed for 65 ticks; after the four ticks below 61 remain, still above the 60 ticks that
        // make three seconds at 20 ticks per second.
        player.method_6092(new class_1293(class_1294.field_5904, 65, 0));
        assertFalse(Play.run(game, "tick 4").contains("[notification]"), "more than 3 s left: no warning");
        // One more tick brings it to 60 and the warning; the 20 ticks after it must not warn a
        // second time.
        String out = Play.run(game, "tick", "tick 20");
        assertTrue(out.contains("[notification] effect.minecraft.speed закончится через 3 секунды"), out);
        // Splitting on the marker gives one piece more than the number of markers, hence the minus
        // one.
        assertEquals(1, out.split("\\[notification]").length - 1, "once per effect");
        // Renewed to 100 ticks: one tick leaves 99, then 40 more leave 59, crossing the three
        // seconds again.
        player.method_6092(new class_1293(class_1294.field_5904, 100, 0));
        assertFalse(Play.run(game, "tick").contains("[notification]"), "renewed above 3 s");
        assertTrue(Play.run(game, "tick 40").contains("закончится через 3 секунды"), "the renewed effect warns again");
        Play.run(game, "key P");
        // Removes the speed effect so it does not carry into other tests.
        player.method_6016(class_1294.field_5904);
    }

    @Test
    void itemPickupLoggerPrintsWhatIsPickedUpButNotWhatComesThroughAScreen() {
        Play.run(game, "key U");
        // The first tick after enabling only records the inventory, so the totem given before it
        // is not logged.
        assertFalse(Play.run(game, "give totem_of_undying", "tick").contains("Подобрано"), "the first tick only counts");
        assertTrue(Play.run(game, "give totem_of_undying 2", "tick").contains("Подобрано: item.minecraft.totem_of_undying x2"));
        // E opens a screen, and an item given while it is open is not logged.
        assertFalse(Play.run(game, "key E", "give totem_of_undying", "tick").contains("Подобрано"), "not with a screen open");
        Play.run(game, "key ESCAPE", "key U");
        clearInventory();
    }

    @Test
    void fakePlayerStandsWhereThePlayerIsTakesHitsAndPopsATotem() {
        Play.run(game, "key G");
        // The only player in the world other than the local one; orElseThrow fails the test if the
        // module spawned none.
        class_1309 dummy = (class_1309) world().method_18456().stream().filter(p -> p != client.field_1724).findFirst().orElseThrow();
        assertEquals("FakePlayer", dummy.method_5477().getString());
        assertEquals(client.field_1724.method_19538(), dummy.method_19538());
        assertTrue(dummy.method_6079().method_31574(net.minecraft.class_1802.field_8288), "a totem in its off hand");

        String out = Play.run(game, "attack FakePlayer");
        assertTrue(out.contains("[sound]"), out);
        assertEquals(19.0F, dummy.method_6032(), "the player's attack damage");
        Play.run(game, "attack FakePlayer");
        assertEquals(19.0F, dummy.method_6032(), "no damage while it is still hurt");
        // Each round waits 10 ticks so it is no longer hurt, then hits once; with the first hit
        // that makes 20 hits of 1, taking 20 health to 0 and the totem brings it back to 10.
        for (int i = 0; i < 19; i++) Play.run(game, "tick 10", "attack FakePlayer");
        assertEquals(10.0F, dummy.method_6032(), "at 0 health the totem pops: back to 10");

        // Turns the player so the fake player's walk along -x can be told apart from a walk along
        // z.
        client.field_1724.setYaw(90.0F);
        Play.run(game, "press UP", "tick 5", "release UP", "tick");
        // Measured against the player's own position, so the test needs no world coordinates: the
        // up key held for five ticks leaves the fake player one block further along -x while the z
        // difference stays zero.
        assertEquals(-1.0, dummy.method_23317() - client.field_1724.method_23317(), 1e-6, "up walks it forward the way the player faces");
        assertEquals(0.0, dummy.method_23321() - client.field_1724.method_23321(), 1e-6);
        client.field_1724.setYaw(0.0F);
        Play.run(game, "key G");
        assertFalse(world().method_18456().contains(dummy), "off, it leaves the world");
    }

    @Test
    void shiftTapSneaksTwoTicksAfterACriticalHitAndCriticalHitsDoMore() {
        // The fake player is spawned again with full health, then ShiftTap is turned on.
        Play.run(game, "key G", "key Y", "tick");
        class_1309 dummy = (class_1309) world().method_18456().stream().filter(p -> p != client.field_1724).findFirst().orElseThrow();
        Play.run(game, "attack FakePlayer", "tick");
        assertFalse(client.field_1724.method_5715(), "only crits: a hit on the ground taps nothing");
        // Waits out the hurt time, jumps by holding SPACE for one tick, then lets six ticks pass
        // so the next hit lands while falling.
        Play.run(game, "tick 10", "press SPACE", "tick", "release SPACE", "tick 6");
        assertTrue(client.field_1724.field_6017 > 0.0F, "falling");
        Play.run(game, "attack FakePlayer", "tick");
        // The hit on the ground took 1, leaving 19; the critical hit takes 1.5 times that 1, and
        // 19 minus 1.5 is 17.5.
        assertEquals(17.5F, dummy.method_6032(), "a critical hit does 1.5 times the damage");
        assertTrue(client.field_1724.method_5715());
        Play.run(game, "tick");
        assertTrue(client.field_1724.method_5715());
        Play.run(game, "tick");
        assertFalse(client.field_1724.method_5715(), "released after two ticks");
        // ShiftTap and then the fake player are turned off, followed by 20 ticks.
        Play.run(game, "key Y", "key G", "tick 20");
    }

    @Test
    void tapeMouseAttacksWhatThePlayerLooksAtAfterEachDelay() throws InterruptedException {
        Play.run(game, "spawn Steve"); // two blocks east
        // -90 turns the player towards Steve, so he is what the player looks at.
        client.field_1724.setYaw(-90.0F);
        // A frame runs before the module is turned on and the next tick attacks; the last check
        // shows a frame plus a tick is how a new look is taken up.
        Play.run(game, "frame", "key M");
        assertTrue(Play.run(game, "tick").contains("[attack] Steve"));
        assertFalse(Play.run(game, "tick").contains("[attack]"), "not again before the 65 ms delay");
        // The delay is measured in real time, not ticks, so the test sleeps 80 ms, past the 65 ms.
        Thread.sleep(80);
        assertTrue(Play.run(game, "tick").contains("[attack] Steve"));
        Play.run(game, "key E");
        Thread.sleep(80);
        assertFalse(Play.run(game, "tick").contains("[attack]"), "not with a screen open");
        Play.run(game, "key ESCAPE");
        client.field_1724.setYaw(0.0F);
        Thread.sleep(80);
        // Yaw 0 looks away from Steve, and after the delay has passed there is nothing to attack.
        assertFalse(Play.run(game, "frame", "tick").contains("[attack]"), "looking away: no target");
        Play.run(game, "key M");
        world().method_18456().stream().filter(p -> p != client.field_1724).toList().forEach(p -> p.method_31472());
    }

    @Test
    void freeLookTurnsOnlyTheCameraWithTheMouse() {
        class_4184 camera = client.field_1773.method_19418();
        // The first move sets where the cursor starts, so the second is a move of 100 across.
        Play.run(game, "move 0 0", "move 100 0", "frame"); // 200 window pixels: 30 degrees
        float yaw = client.field_1724.method_36454();
        assertEquals(yaw, camera.method_19330(), 1e-4, "off: the camera looks where the player does");
        // From (100, 0) to (200, -50) is 100 across and 50 up, which turns the camera 30 degrees
        // of yaw and -15 of pitch, the same 0.3 degrees per unit.
        Play.run(game, "key L", "move 200 -50", "frame");
        assertEquals(yaw, client.field_1724.method_36454(), 1e-4, "the player keeps its yaw");
        assertEquals(0.0F, client.field_1724.method_36455(), 1e-4);
        assertEquals(yaw + 30.0F, camera.method_19330(), 1e-3, "the camera turns from where the player looked");
        assertEquals(-15.0F, camera.method_19329(), 1e-3);
        // 1050 units down would take the pitch from -15 to 300 at 0.3 per unit; it is held at 90
        // instead.
        Play.run(game, "move 200 1000", "frame");
        assertEquals(90.0F, camera.method_19329(), 1e-3, "the camera's pitch stops at 90");
        Play.run(game, "key L", "frame");
        assertEquals(yaw, camera.method_19330(), 1e-4, "off: back to the player's view");
    }
}
