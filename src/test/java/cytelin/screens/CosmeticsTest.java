/*
 * Checks the cosmetics screen opened with Right Shift: clicking cape, wing and hat cards enables
 * them, only one cape is on at a time, a cape survives a config save and load, and wings and hat
 * render only in third person. Both tests share one game and the capes manager's list, which also
 * holds the wings and hats. Each test turns off what it enabled before it ends.
 */
package cytelin.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import cytelin.internal.BaseCape;
import cytelin.internal.CyteLin;
import cytelin.internal.DarkWings;
import cytelin.internal.TankHat;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/**
 * The cosmetics screen on the stand-in window (960x540 scaled): the 331x276 window at (314.4, 132.2); tabs at y 163,
 * x 324 (capes), 361 (wings), 401 (hats); cards 77.5 wide every 79 from x 324, the first row at y 180.7. Dropbox's key
 * (Right Shift) opens it.
 */
class CosmeticsTest {
    static Launcher game;
    static CyteLin mod;
    static List<BaseCape> cosmetics;

    @BeforeAll
    static void boot() {
        game = Play.boot();
        mod = CyteLin.getInstance();
        cosmetics = mod.getCapesManager().getCapes();
    }

    static BaseCape named(String name) {
        return cosmetics.stream().filter(c -> c.getName().equals(name)).findFirst().orElseThrow();
    }

    static void open() {
        Play.run(game, "key RIGHT_SHIFT", "frame 3");
    }

    @Test
    void chosenCapeIsWornAndSavedWithTheConfig() {
        open();
        // 330 is on the capes tab (x 324); 420 lands in the second card, 324 + 79 = 403 to 480.5.
        Play.run(game, "click 330 170", "frame", "click 420 200", "frame");
        assertTrue(named("cytelin_cape").isEnable(), "the second card");
        // 340 lies in the first card, 324 to 401.5.
        Play.run(game, "click 340 200", "frame");
        assertTrue(named("akvich_cape").isEnable(), "the first card");
        assertFalse(named("cytelin_cape").isEnable(), "one cape at a time");
        // (5, 5) and (900, 500) lie outside the window (x 314.4 to 645.4, y 132.2 to 408.2); (340,
        // 450) is a right click below it.
        Play.run(game, "click 5 5", "click 900 500", "click 340 450 1", "frame");
        assertTrue(named("akvich_cape").isEnable(), "clicks off the cards change nothing");
        Play.run(game, "key ESCAPE", "chat .cfg save capes");
        // Turned off after the save, so only the load can turn it back on.
        named("akvich_cape").setEnable(false);
        Play.run(game, "chat .cfg load capes");
        assertTrue(named("akvich_cape").isEnable(), "the config brings the cape back");
        assertFalse(named("CustomHat").isEnable() || named("VoxelHat").isEnable(), "and no hat");
        named("akvich_cape").setEnable(false);
    }

    @Test
    void wingsAndHatDrawInThirdPerson() throws Exception {
        open();
        // 380 is on the wings tab (x 361) and 415 on the hats tab (x 401); 500 falls in the third
        // card, 482 to 559.5.
        Play.run(game, "click 380 170", "frame", "click 340 200", "click 415 170", "frame", "click 500 200", "key ESCAPE");
        DarkWings wings = (DarkWings) named("Steve PN Dark");
        TankHat hat = (TankHat) named("TankHat");
        assertTrue(wings.isEnable() && hat.isEnable());
        // Private fields, read by reflection to see whether the renderers ran.
        Field texture = DarkWings.class.getDeclaredField("leftWingTexture");
        Field spin = TankHat.class.getDeclaredField("lastRotation");
        texture.setAccessible(true);
        spin.setAccessible(true);
        Play.run(game, "frame");
        assertEquals(null, texture.get(wings), "first person: no wings");
        Play.run(game, "key F5");
        Thread.sleep(100);
        Play.run(game, "frame");
        assertNotNull(texture.get(wings), "third person: the world render event draws the wings");
        assertNotEquals(0f, spin.get(hat), "and the player's renderer draws the hat layer, turning it");
        // Two more F5 presses cycle the view back to first person for later tests.
        Play.run(game, "key F5", "key F5");
        wings.setEnable(false);
        hat.setEnable(false);
    }
}
