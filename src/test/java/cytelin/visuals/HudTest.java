package cytelin.visuals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import cytelin.internal.Draggable;
import cytelin.internal.MultiSelectSetting;
import cytelin.internal.RenderHudEvent;
import cytelin.internal.CyteLin;
import cytelin.mixin.InGameHudMixin;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_286;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;
import standin.Play;

/** Modules of the HUD: the crosshair and the scoreboard sidebar. */
class HudTest {
    /**
     * Booted once for the whole class, so each test ends by switching its modules back off and
     * returning to first person, which is the state the next test starts from.
     */
    static Launcher game;

    @BeforeAll
    static void boot() {
        // F13 Crosshair, F14 Custom ScoreBoard (backgrounds kept, the game's font, shadows).
        game = Visuals.boot("{\"Crosshair\":{\"key\":302},\"CustomScoreBoard\":{\"key\":303,\"settings\":{\"Настройки\":"
                + "{\"Убрать фон\":false,\"Кастом шрифт\":false}}}}");
    }

    @Test
    void crosshairReplacesTheVanillaOneInFirstPerson() {
        // The module is still off here, so the hook leaves the vanilla crosshair alone.
        assertFalse(vanillaCrosshairSkipped());
        Play.run(game, "key F13");
        assertTrue(vanillaCrosshairSkipped());
        assertEquals(8, drawnByHudEvent(), "a plus of two rectangles");
        // F5 leaves first person, and there the crosshair module draws nothing.
        Play.run(game, "key F5");
        assertEquals(0, drawnByHudEvent());
        // Two more F5 presses cycle back to first person before the module is switched off.
        Play.run(game, "key F5", "key F5", "key F13");
        assertFalse(vanillaCrosshairSkipped());
    }

    @Test
    void customScoreBoardTakesTheSidebarAndItsTitleWhereItIsDraggedInChat() throws Exception {
        // The server shows an objective in the sidebar: the game draws its title at the right edge.
        assertTrue(Play.run(game, "sidebar Kills", "frame").contains("[sidebar] \"Kills\" at 927,253\n"));
        assertTrue(Play.run(game, "key F14", "frame").contains("[sidebar] \"Kills\" at 927,253, shadow\n"));
        Draggable box = CyteLin.getInstance().getDraggableManager().getDraggables().stream()
                .filter(d -> d.getName().equals("ScoreBoard")).findFirst().orElseThrow();
        int screenWidth = game.client.method_22683().method_4486();
        // The box's right edge sits 3 pixels inside the screen edge, the same place the vanilla
        // title ends.
        assertEquals(screenWidth - 3, box.getX() + box.getWidth(), "the box took the vanilla sidebar's place, to the title's end");
        // Grabbing 5 pixels inside the top-left corner makes the click land on the box.
        int x = (int) box.getX() + 5, y = (int) box.getY() + 5;
        // Dragging only works with chat open, so T opens it and ESCAPE closes it. The move is 100
        // left and 50 up, so the title goes from 927,253 to 827,203.
        String dragged = Play.run(game, "key T", "click " + x + " " + y, "move " + (x - 100) + " " + (y - 50), "frame",
                "mouseup " + (x - 100) + " " + (y - 50), "key ESCAPE", "frame");
        assertEquals(screenWidth - 103, box.getX() + box.getWidth());
        assertTrue(dragged.contains("[sidebar] \"Kills\" at 827,203, shadow\n"), "the title moved with its box");
        Path autoConfig = FabricLoader.getInstance().getGameDir().resolve("cytelin/config/autocfg.cytelin");
        // The drop writes the new x to the auto config right away.
        assertTrue(Files.readString(autoConfig).contains("\"x\": " + box.getX()), "the drop is saved");
        // The mod's font: the mod draws the title, twice with the shadow.
        ((MultiSelectSetting) Visuals.module("Custom ScoreBoard").getSettings().getFirst()).getBooleanSettings().get(2).setEnabled(true);
        assertTrue(Play.run(game, "frame").contains("[sidebar] \"Kills\" with cytelin:core/msdf_font/data, 40 vertices\n"));
        // Leaves the module off and shows a sidebar with no name again, as the next test expects.
        Play.run(game, "key F14", "sidebar");
    }

    /** The call the game's renderCrosshair makes first: the mod's head hook, which may skip the vanilla crosshair. */
    private static boolean vanillaCrosshairSkipped() {
        // The true makes the callback cancellable. Without it, a cancel from the hook would throw
        // instead of being reported by isCancelled.
        CallbackInfo info = new CallbackInfo("renderCrosshair", true);
        Launcher.hook(InGameHudMixin.class, game.client.field_1705, "CyteLin$cancelVanillaCrosshair", context(), new class_9779(1.0F), info);
        return info.isCancelled();
    }

    /** Vertices drawn by the HUD render event (posted by the HUD hook each frame; the HUD's random background left out). */
    private static long drawnByHudEvent() {
        // drawnVertices only ever grows, so only the difference counts.
        long before = class_286.drawnVertices;
        CyteLin.getInstance().getEventBus().post(new RenderHudEvent(context(), new class_9779(1.0F)));
        return class_286.drawnVertices - before;
    }

    private static class_332 context() {
        return new class_332(game.client.method_22683().method_4486(), game.client.method_22683().method_4502());
    }
}
