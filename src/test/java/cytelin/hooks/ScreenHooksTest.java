package cytelin.hooks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cytelin.internal.Draggable;
import cytelin.internal.c360_p817;
import cytelin.internal.c548_p908;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/** ChatScreenMixin: in the chat screen the HUD elements are dragged (click, render, release) and let go when it closes. */
class ScreenHooksTest {
    static Launcher game;
    static Draggable watermark;

    @BeforeAll
    static void boot() {
        game = Play.boot();
        c360_p817.getInstance().getModuleManager().getModule("Hud").setEnable(true);
        c548_p908.elements.setSelected("Watermark");
        watermark = c360_p817.getInstance().getDraggableManager().getDraggables().stream()
                .filter(d -> d.getName().equals("Watermark")).findFirst().orElseThrow();
    }

    @Test
    void aHudElementIsDraggedInTheChatScreen() {
        float x = watermark.getX();
        float y = watermark.getY();
        Play.run(game, "key T", "click " + (x + 5) + " " + (y + 5), "move " + (x + 45) + " " + (y + 35), "frame", "mouseup " + (x + 45) + " " + (y + 35), "key ESCAPE");
        assertEquals(x + 40, watermark.getX(), 0.01);
        assertEquals(y + 30, watermark.getY(), 0.01);
        assertFalse(watermark.isDrag());
    }

    @Test
    void closingTheChatScreenLetsGoOfADrag() {
        Play.run(game, "key T", "click " + (watermark.getX() + 5) + " " + (watermark.getY() + 5));
        assertTrue(watermark.isDrag());
        Play.run(game, "key ESCAPE");
        assertFalse(watermark.isDrag());
    }
}
