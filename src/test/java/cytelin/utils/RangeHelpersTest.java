/*
 * Counts the vertices class_286 has drawn across frames to tell whether a helper drew a reach
 * shape for the item in hand. drawnFor subtracts the vertices of an empty-hand frame from those of
 * a frame with the item, so only what the helper adds remains. The current server entry decides
 * which helper draws. FC Helper draws nothing until allOptions selects every option of its first
 * setting. After each test hotbar stack 0 is emptied again.
 */
package cytelin.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.List;

import cytelin.internal.MultiSelectSetting;
import cytelin.internal.CyteLin;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_286;
import net.minecraft.class_642;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/**
 * FC, FT and RW Helper draw the reach of the server's special item in hand into the world: a box is 48 vertices
 * (6 faces, 12 edges), a circle 480 (80 slices, 80 rim lines).
 */
class RangeHelpersTest {
    static final int BOX = 48, CIRCLE = 480;
    static Launcher game;

    @BeforeAll
    static void boot() throws IOException {
        // The toggle keys are GLFW codes: F (70) for FC Helper, Y (89) for FT Helper and R (82)
        // for RW Helper.
        game = Play.boot("""
                {"modules": {"FCHelper": {"key": 70}, "FTHelper": {"key": 89}, "RWHelper": {"key": 82}}}""");
    }

    @AfterEach
    void emptyHand() {
        game.client.field_1724.method_31548().setStack(0, class_1799.field_8037);
    }

    static void server(String address) {
        // Sets the current server entry, using the address as both the name and the address; the
        // helpers compare against it.
        game.client.setCurrentServerEntry(new class_642(address, address, class_642.class_8678.field_45611));
    }

    static void allOptions(String module) {
        ((MultiSelectSetting) CyteLin.getInstance().getModuleManager().getModule(module).getSettings().getFirst()).setSelected();
    }

    /** The vertices a frame draws with the stack in hand, beyond those of a frame with an empty hand. */
    static long drawnFor(class_1799 stack) {
        // Emptied first so the baseline frame has nothing in hand, even if a previous call left a
        // stack there.
        game.client.field_1724.method_31548().setStack(0, class_1799.field_8037);
        long before = class_286.drawnVertices;
        Play.run(game, "frame");
        long plain = class_286.drawnVertices - before;
        game.client.field_1724.method_31548().setStack(0, stack);
        before = class_286.drawnVertices;
        Play.run(game, "frame");
        // For example, an empty-hand frame of 1000 vertices and an item frame of 1048 give 48, one
        // box.
        return class_286.drawnVertices - before - plain;
    }

    static long drawnFor(class_1792 item) {
        return drawnFor(new class_1799(item));
    }

    @Test
    void fcHelperDrawsEachItemsReachOnFillCube() {
        server("mc.fillcube.ru");
        Play.run(game, "key F");
        // With no option selected, FC Helper draws nothing even for an item it handles.
        assertEquals(0, drawnFor(class_1802.field_8449), "no option chosen: nothing");
        allOptions("FC Helper");
        assertEquals(BOX, drawnFor(class_1802.field_8449));
        for (class_1792 item : List.of(class_1802.field_8777, class_1802.field_8601, class_1802.field_8450, class_1802.field_8786, class_1802.field_8161)) {
            assertEquals(CIRCLE, drawnFor(item), item.toString());
        }
        assertEquals(BOX, drawnFor(class_1802.field_8864), "the claw box, under the last option");
        server("play.reallyworld.ru");
        // Another server entry stops the drawing, even though the options are still selected.
        assertEquals(0, drawnFor(class_1802.field_8449), "not on another server");
        Play.run(game, "key F");
    }

    @Test
    void ftHelperDrawsTheReachOfServerItemsOnly() {
        class_1799 serverItem = new class_1799(class_1802.field_8449);
        class_2487 data = new class_2487();
        // The only difference from the plain ender eye below is an empty PublicBukkitValues
        // compound in the item's custom data component.
        data.method_10566("PublicBukkitValues", new class_2487());
        serverItem.method_57379(class_9334.field_49628, new class_9279(data));
        Play.run(game, "key Y");
        allOptions("FT Helper");
        // A third of a circle is 160 vertices: the 80 rim lines without the 80 slices.
        assertEquals(CIRCLE / 3, drawnFor(serverItem), "a ring of 80 lines");
        assertEquals(0, drawnFor(class_1802.field_8449), "a plain ender eye is not the server's item");
        Play.run(game, "key Y");
    }

    @Test
    void rwHelperDrawsOnReallyWorld() {
        server("play.reallyworld.ru");
        Play.run(game, "key R");
        allOptions("RW Helper");
        assertEquals(CIRCLE, drawnFor(class_1802.field_8450));
        assertEquals(BOX, drawnFor(class_1802.field_8207));
        server("mc.fillcube.ru");
        // RW Helper stops drawing once the entry is the fillcube address.
        assertEquals(0, drawnFor(class_1802.field_8450));
        Play.run(game, "key R");
    }
}
