package cytelin.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import javax.sound.sampled.AudioSystem;

import cytelin.internal.Draggable;
import cytelin.internal.Fonts;
import cytelin.internal.c357_p476;
import cytelin.internal.c360_p817;
import cytelin.internal.c37_p961;
import cytelin.internal.c548_p908;

import net.minecraft.class_1043;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.lwjgl.glfw.GLFW;

import standin.Launcher;
import standin.Play;

/** The render layer and resources at work in a running game (boots to the main menu; the HUD job joins a world). */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RenderLayerTest {
    private static Launcher game;

    @BeforeAll
    static void start() {
        game = Play.boot(Play.newGameDir());
    }

    private static c357_p476 module(String name) {
        return c360_p817.getInstance().getModuleManager().getModule(name);
    }

    @Test
    @Order(1)
    void theMainMenuGifBackgroundLoadsAndRendersAfterAThemeChange() {
        assertEquals("MainMenuTheme", game.client.field_1755.getClass().getSimpleName());
        // The theme button (top right), then the "sakura" row of the theme panel: the menu builds the sakura GIF.
        Play.run(game, "frame", "click 943 19", "frame", "click 400 279", "frame 3");
        // sakura.gif has a white frame then a black one: both were decoded and registered as textures.
        class_1043 second = (class_1043) game.client.method_1531().method_4619(c360_p817.id("gifs/sakura.gif/frame_1"));
        assertEquals(0xFF000000, second.method_4525().getColorArgb(0, 0));
        Play.run(game, "click 400 306", "click 601 210", "frame"); // back to calma; the panel's close glyph
    }

    @Test
    @Order(2)
    void switchingTheLanguageChangesWhatAKeyResolvesTo() {
        // The game's language option (what the options' language screen sets) picks the mod's translation file.
        game.client.field_1690.field_1883 = "ru_ru";
        assertEquals("Настройки", c37_p961.get("Settings"));
        game.client.field_1690.field_1883 = "en_us";
        assertEquals("Settings", c37_p961.get("Settings"));
    }

    @Test
    @Order(3)
    void aToggleWithClientSoundsOnPlaysItsSoundOrReportsNoDevice() throws Exception {
        module("Client Sounds").setEnable(true);
        c357_p476 sprint = module("Auto Sprint");
        sprint.setKey(GLFW.GLFW_KEY_V);
        Play.run(game, "join");
        PrintStream err = System.err;
        ByteArrayOutputStream reported = new ByteArrayOutputStream();
        System.setErr(new PrintStream(reported, true, StandardCharsets.UTF_8));
        try {
            Play.run(game, "key V");
            assertTrue(sprint.isEnable(), "the toggle goes on whatever the sound does");
            Play.run(game, "key V");
            assertFalse(sprint.isEnable());
        } finally {
            System.setErr(err);
        }
        String report = reported.toString(StandardCharsets.UTF_8);
        assertTrue(report.isEmpty() || report.contains("Clip"), report);
        for (String sound : new String[]{"enable2.wav", "disable2.wav"}) {
            AudioSystem.getAudioInputStream(new BufferedInputStream(getClass().getResourceAsStream("/assets/cytelin/sounds/" + sound))).close();
        }
        sprint.setKey(-1);
        module("Client Sounds").setEnable(false);
    }

    @Test
    @Order(4)
    void aHudFrameLaysOutTextWithTheFontsWidths() throws Exception {
        Play.run(game, "join");
        module("Hud").setEnable(true);
        c548_p908.elements.setSelected("Keybinds");
        c357_p476 sprint = module("Auto Sprint");
        sprint.setKey(GLFW.GLFW_KEY_R);
        Play.run(game, "key R");
        Draggable keybinds = c360_p817.getInstance().getDraggableManager().getDraggables().stream()
                .filter(d -> d.getName().equals("Keybinds")).findFirst().orElseThrow();
        for (int i = 0; i < 60; i++) {
            Play.run(game, "frame");
            Thread.sleep(5);
        }
        // The panel is as wide as its longest row: the name and key text as the fonts' data measure them, + 56.
        float row = Fonts.MEDIUM.get().getWidth(sprint.getName(), 6.2f) + Fonts.SEMIBOLD.get().getWidth("R", 6.2f);
        assertTrue(row > 20, "text widths come from the font data: " + row);
        assertEquals(row + 56, keybinds.getWidth(), 0.5f);
        Play.run(game, "key R");
        sprint.setKey(-1);
        module("Hud").setEnable(false);
    }
}
