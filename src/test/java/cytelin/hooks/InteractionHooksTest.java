package cytelin.hooks;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cytelin.internal.SlotBlocker;
import cytelin.internal.c357_p476;
import cytelin.internal.c360_p817;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/** InteractionManagerMixin (attack, slot click) and LivingEntityMixin (death) reach the modules. */
class InteractionHooksTest {
    static Launcher game;

    @BeforeAll
    static void boot() {
        game = Play.boot();
        Play.run(game, "spawn Bob");
    }

    static c357_p476 module(String name) {
        return c360_p817.getInstance().getModuleManager().getModule(name);
    }

    @Test
    void attackingAnEntityTellsShiftTap() {
        module("Shift Tap").setEnable(true);
        Play.run(game, "attack Bob", "tick");
        boolean sneaking = game.client.field_1690.field_1832.method_1434();
        module("Shift Tap").setEnable(false);
        assertTrue(sneaking, "Shift Tap holds sneak after the attack");
    }

    @Test
    void aSlotClickCanBeCancelledByLockSlot() {
        // the hotbar's first slot of the inventory screen (slot 36) sits at 400, 329 on the 960x540 screen
        module("Lock Slot").setEnable(true);
        SlotBlocker.getInstance().blockHotbar.setValue(true);
        String blocked = Play.run(game, "key E", "click 401 330");
        module("Lock Slot").setEnable(false);
        String clicked = Play.run(game, "click 401 330", "key ESCAPE");
        assertFalse(blocked.contains("[click slot]"), blocked);
        assertTrue(clicked.contains("[click slot] window 0 slot 36"), clicked);
    }

    @Test
    void deathsReachTheModules() {
        module("Auto GG").setEnable(true);
        module("Death Coordinates").setEnable(true);
        String killed = Play.run(game, "die Bob");
        String died = Play.run(game, "die");
        module("Auto GG").setEnable(false);
        module("Death Coordinates").setEnable(false);
        assertTrue(killed.contains("[chat sent] gg"), killed);
        assertTrue(died.contains("0, 0, 0"), died);
    }
}
