package cytelin.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import cytelin.internal.Draggable;
import cytelin.internal.MusicPlayer;
import cytelin.internal.BooleanSetting;
import cytelin.internal.ModuleBase;
import cytelin.internal.CyteLin;

import dev.redstones.mediaplayerinfo.MediaInfo;
import dev.redstones.mediaplayerinfo.MediaPlayerInfo;
import dev.redstones.mediaplayerinfo.SimpleMediaSession;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import standin.Launcher;
import standin.Play;

/** The Hud module's elements on the stand-in window (960x540 scaled); each is created 100x18 and sizes itself when drawn. */
class HudTest {
    static Launcher game;
    static CyteLin mod;

    @BeforeAll
    static void boot() throws Exception {
        game = Play.boot();
        mod = CyteLin.getInstance();
        // The player turns the Hud module on with all six elements.
        Files.writeString(mod.getConfigManager().getConfigDirectory().resolve("hud.cytelin"),
                "{\"modules\": {\"Hud\": {\"enabled\": true, \"settings\": {\"Elements\": {\"Watermark\": true, \"Target\": true,"
                        + " \"Keybinds\": true, \"Potions\": true, \"Cooldowns\": true, \"Уведомления\": true}}}}}");
    }

    @AfterEach
    void closeScreen() {
        Play.run(game, "key ESCAPE");
    }

    static Draggable draggable(String name) {
        return mod.getDraggableManager().getDraggables().stream().filter(d -> d.getName().equals(name)).findFirst().orElseThrow();
    }

    /** Sets the elements back to the size they are created with, so a draw shows as a new size. */
    static void unsized(String... names) {
        for (String name : names) {
            // Elements are created 100x18; putting them back makes any later draw show up as a
            // change in size.
            draggable(name).setWidth(100f);
            draggable(name).setHeight(18f);
        }
    }

    static boolean sized(String name) {
        return draggable(name).getWidth() != 100f || draggable(name).getHeight() != 18f;
    }

    @Test
    void everyElementTheModuleEnablesRendersEachFrame() throws Exception {
        String[] names = {"Watermark", "Target", "Keybinds", "Potions", "Cooldowns", "Уведомления"};
        // Turned off first, because an earlier test may have left the module on.
        mod.getModuleManager().getModule("Hud").setEnable(false);
        unsized(names);
        Play.run(game, "key T", "frame");
        for (String name : names) assertFalse(sized(name), "with the Hud module off nothing is drawn: " + name);
        // In the chat screen every element draws, the empty ones as a preview to place.
        Play.run(game, "chat .cfg load hud", "frame 3");
        for (String name : names) assertTrue(sized(name), name + " draws and sizes itself");

        // Outside it an element draws when it has something to show: Keybinds lists a bound module that is on.
        Play.run(game, "key ESCAPE", "frame 60");
        unsized("Keybinds");
        Play.run(game, "frame");
        assertFalse(sized("Keybinds"));
        ModuleBase fullBright = mod.getModuleManager().getModule("Full Bright");
        fullBright.setKey(GLFW.GLFW_KEY_J);
        Play.run(game, "key J");
        Thread.sleep(300);
        Play.run(game, "frame");
        assertTrue(sized("Keybinds"), "Keybinds shows Full Bright");
        // 480 is half of the 960-wide window.
        assertEquals(480f, draggable("Watermark").getX() + draggable("Watermark").getWidth() / 2, 0.01f, "the watermark is centred");
        Play.run(game, "key J");
        fullBright.setKey(-1);
    }

    @Test
    void elementDraggedInTheChatScreenKeepsItsPlaceInTheConfig() throws Exception {
        Play.run(game, "chat .cfg load hud", "frame", "key T");
        Draggable keybinds = draggable("Keybinds");
        float x = keybinds.getX(), y = keybinds.getY();
        // Grabbed 10 right and 5 below its corner, moved by (150, 50).
        Play.run(game, "click " + (x + 10) + " " + (y + 5), "move " + (x + 160) + " " + (y + 55), "frame", "mouseup " + (x + 160) + " " + (y + 55));
        assertEquals(x + 150, keybinds.getX(), 0.01f);
        assertEquals(y + 50, keybinds.getY(), 0.01f);
        // The drop writes the new x into the auto config, formatted as Java prints a float.
        assertTrue(Files.readString(mod.getConfigManager().resolveConfigPath("autocfg")).contains("\"x\": " + (x + 150)),
                "the drop saves the auto config");

        // Saved after the first drag, so loading "drag" later brings back x + 150.
        Play.run(game, "chat .cfg save drag");

        // Dragged past the corner it stops at the screen's edge; a right button doesn't drag.
        Play.run(game, "click " + (x + 160) + " " + (y + 55), "move 2000 2000", "frame", "mouseup 2000 2000");
        // The right edge stops at 960, so x ends at 960 minus the width, and likewise 540 for y.
        assertEquals(960 - keybinds.getWidth(), keybinds.getX(), 0.01f);
        assertEquals(540 - keybinds.getHeight(), keybinds.getY(), 0.01f);
        float endX = keybinds.getX();
        // y 530 still lies on the element, whose bottom now sits at 540, so only the right button
        // keeps it from dragging.
        Play.run(game, "click " + (endX + 5) + " 530 1", "move 100 100", "frame", "mouseup 100 100 1");
        assertEquals(endX, keybinds.getX());
        Play.run(game, "chat .cfg load drag");
        assertEquals(x + 150, keybinds.getX(), 0.01f, "loading the config puts it back");
    }

    @Test
    void rightClickOpensTheElementSettings() {
        Play.run(game, "chat .cfg load hud", "frame", "key T", "frame");
        BooleanSetting blur = (BooleanSetting) mod.getHudManager().getElements().getFirst().settings.getFirst();
        // The panel opens 10 right of the cursor at the watermark's middle height (15); its first row's box at (591, 43).
        Play.run(game, "click 480 15 1", "frame 30", "click 596 48", "frame");
        assertTrue(blur.isValue(), "the Blur row of the watermark's panel");
        // The click elsewhere closes the panel, so the same point afterwards hits nothing and Blur
        // stays on.
        Play.run(game, "click 5 500", "frame 30", "click 596 48");
        assertTrue(blur.isValue(), "a click elsewhere closed the panel");
        blur.setValue(false);
    }

    @Test
    void watermarkShowsWhatTheMediaServicePlays() throws Exception {
        // MusicPlayer asks the media service only on Windows.
        System.setProperty("os.name", "Windows 11");
        MediaPlayerInfo.Instance.addMediaSession(new SimpleMediaSession("Player", new MediaInfo("Song", "Band", true, 1000, 200000, null)));
        // The next query starts up to 1.5 s after the last; a module toggled meanwhile holds the bar for 3 s.
        Play.run(game, "chat .cfg load hud", "frame");
        Thread.sleep(1600);
        Play.run(game, "frame");
        // 1600 + 1500 ms passes the 3 s hold left by the module toggled when the config loaded.
        Thread.sleep(1500);
        Play.run(game, "frame 60", "key T", "frame");
        assertTrue(draggable("Watermark").getWidth() < 100f, "the bar narrows to the track");
        // A click on the bar opens the player (166 wide); its play button sits in the middle, 43 below the top.
        Play.run(game, "click 480 12", "frame 60");
        assertEquals(166f, draggable("Watermark").getWidth(), 0.5f);
        // The whole output is compared, so the click must send pause and nothing else.
        assertEquals("[media] Player: pause\n", Play.run(game, "click 480 56"));
        // Paused, the track stays at its position (1 s) through later polls of the service.
        for (int poll = 0; poll < 2; poll++) {
            Thread.sleep(1600);
            Play.run(game, "frame");
        }
        Thread.sleep(200);
        // Paused at 1000 ms, the position stays there however much wall time has passed.
        assertEquals(1000L, MusicPlayer.get().positionMs(System.currentTimeMillis()));
    }
}
