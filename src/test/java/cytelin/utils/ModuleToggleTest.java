/*
 * Writes a config named bind that puts Auto Sprint on R and turns Client Sounds on, boots the
 * game, joins, and loads that config through the .cfg chat command. The tests then check key
 * toggling, its sound, and saving and loading through the config. soundOf captures System.err
 * while the given lines run. With no audio device, an attempted sound shows only as a printed
 * failure that names SoundUtils.playSound. All tests share one game and each leaves Auto Sprint
 * off.
 */
package cytelin.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;

import cytelin.internal.ModuleBase;
import cytelin.internal.CyteLin;
import cytelin.internal.SliderSetting;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/** The job every module shares: a key bound in the config toggles it (with a sound); settings save and load. */
class ModuleToggleTest {
    static Launcher game;
    static Path dir;

    @BeforeAll
    static void boot() throws IOException {
        dir = Play.newGameDir();
        // The config directory must exist before the bind file can be written into it.
        Files.createDirectories(dir.resolve("cytelin/config"));
        // R (82) on Auto Sprint, Client Sounds on.
        Files.writeString(dir.resolve("cytelin/config/bind.cytelin"),
                "{\"modules\":{\"AutoSprint\":{\"key\":82},\"ClientSounds\":{\"enabled\":true}}}");
        game = Play.boot(dir);
        // The config is loaded by its name without the .cytelin extension.
        Play.run(game, "join", "chat .cfg load bind");
    }

    static ModuleBase module(String name) {
        return CyteLin.getInstance().getModuleManager().getModule(name);
    }

    /** What SoundUtils printed: with no sound device here, an attempted sound shows as its printed failure. */
    static String soundOf(String... lines) {
        PrintStream err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush with UTF-8 makes every printed line reach the buffer before it is decoded.
        System.setErr(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            Play.run(game, lines);
        } finally {
            // Restored in finally, so a failing run cannot leave System.err captured for later
            // tests.
            System.setErr(err);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    @Test
    void boundKeyTurnsTheModuleOnAndOffWithSound() {
        ModuleBase sprint = module("Auto Sprint");
        String sound = soundOf("key R");
        // Where a clip line is supported, the sound plays and prints nothing, so the expected
        // output flips with the machine's audio support.
        if (AudioSystem.isLineSupported(new Line.Info(Clip.class))) {
            assertFalse(sound.contains("SoundUtils.playSound"), "the enable sound plays: " + sound);
        } else {
            assertTrue(sound.contains("SoundUtils.playSound"), "the enable sound is played");
        }
        assertTrue(sprint.isEnable());
        Play.run(game, "tick");
        // After a tick the enabled module holds the sprint key binding down.
        assertTrue(game.client.field_1690.field_1867.method_1434(), "on, it holds the sprint key");

        // The toggle back off goes through soundOf so the second sound's printed failure stays out
        // of the test log.
        soundOf("key R");
        assertFalse(sprint.isEnable());
    }

    @Test
    void keyToggleOnlyOnPressWithNoScreenAndSoundOnlyWithClientSounds() {
        ModuleBase sprint = module("Auto Sprint");
        // The press turns the module on and the release must not turn it back off.
        Play.run(game, "press R", "release R");
        assertTrue(sprint.isEnable(), "a press toggles, its release does not");
        Play.run(game, "key R");
        assertFalse(sprint.isEnable());

        // Opens an empty anonymous screen; R pressed while it is open is ignored, and ESCAPE
        // closes it again.
        game.client.method_1507(new net.minecraft.class_437(net.minecraft.class_2561.method_30163("Any")) { });
        Play.run(game, "key R", "key ESCAPE");
        assertFalse(sprint.isEnable(), "keys do nothing while a screen is open");

        module("Client Sounds").setEnable(false);
        // Two presses leave Auto Sprint off, as it was at the start of the test.
        assertFalse(soundOf("key R", "key R").contains("SoundUtils.playSound"), "no sound with Client Sounds off");
        module("Client Sounds").setEnable(true);
    }

    @Test
    void settingsKeyAndStateSaveAndLoadWithTheConfig() {
        SliderSetting hunger = (SliderSetting) module("Auto Eat").getSettings().getFirst();
        // 6 is what gets saved; the 15 set afterwards must be overwritten by the load.
        hunger.setValue(6);
        module("Change Hand").setKey(72);
        module("Auto Eat").setEnable(true);
        Play.run(game, "chat .cfg save mine");
        hunger.setValue(15);
        // -1 unbinds the key so the load must bring back 72.
        module("Change Hand").setKey(-1);
        module("Auto Eat").setEnable(false);

        assertTrue(Play.run(game, "chat .cfg load mine").contains("Config loaded: mine.cytelin"));
        assertEquals(6, hunger.getValue());
        assertEquals(72, module("Change Hand").getKey());
        assertTrue(module("Auto Eat").isEnable());
        // Only Auto Eat is switched back off; the loaded hunger value 6 and the binding 72 on
        // Change Hand stay in place.
        module("Auto Eat").setEnable(false);
    }
}
