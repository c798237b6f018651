package cytelin.hooks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.google.common.eventbus.Subscribe;

import cytelin.internal.Draggable;
import cytelin.internal.KeyEvent;
import cytelin.internal.PacketEvent;
import cytelin.internal.TickEvent;
import cytelin.internal.ClickGui;
import cytelin.internal.PlayerTickEvent;
import cytelin.internal.RenderWorldEvent;
import cytelin.internal.RenderHudEvent;
import cytelin.internal.CyteLin;
import cytelin.internal.DeathEvent;
import cytelin.internal.HudModule;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2797;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Launcher;
import standin.Play;

/**
 * The mixins' hooks where the game runs them and what each posts or changes; the modules' own tests see the rest of
 * them (packets arriving, attacks, slot clicks, the handled screen, the cape, a drag in the chat screen).
 */
class HooksTest {
    /**
     * One game is booted for the whole class, so bus subscribers and enabled modules carry over
     * between tests unless a test removes them again.
     */
    static Launcher game;

    @BeforeAll
    static void boot() {
        game = Play.boot();
    }

    /** KeyboardMixin, MinecraftClientMixin's tick and ClientPlayerMixin, on the client's loop. */
    @Test
    void aKeyThenATickPostKeyClientTickAndPlayerTickEvents() {
        // Event classes are recorded in arrival order, so the assertion checks the order of key,
        // tick and player tick, not only that each was posted.
        List<Class<?>> seen = new ArrayList<>();
        Object recorder = new Object() {
            @Subscribe
            public void key(KeyEvent e) {
                seen.add(e.getClass());
            }

            @Subscribe
            public void tick(TickEvent e) {
                seen.add(e.getClass());
            }

            @Subscribe
            public void playerTick(PlayerTickEvent e) {
                seen.add(e.getClass());
            }
        };
        CyteLin.getInstance().getEventBus().register(recorder);
        Play.run(game, "press R", "tick");
        // Unregistered before asserting, so a failed assertion does not leave the recorder on the
        // shared bus for later tests.
        CyteLin.getInstance().getEventBus().unregister(recorder);
        assertEquals(List.of(KeyEvent.class, TickEvent.class, PlayerTickEvent.class), seen);
    }

    /** MinecraftClientMixin's isPaused hook. */
    @Test
    void theClickGuiKeepsASingleplayerWorldTicking() {
        game.client.method_1507(new ClickGui());
        long before = game.client.field_1687.method_8510();
        // The three ticks run with the GUI open; if the game paused, the time read below would
        // still equal before.
        Play.run(game, "tick 3", "key ESCAPE");
        assertEquals(before + 3, game.client.field_1687.method_8510(), "the click GUI doesn't pause the game");
    }

    /** GameRendererMixin's world render and InGameHudMixin's HUD render, in a frame. */
    @Test
    void aFrameInTheWorldPostsWorldThenHudRender() {
        List<Object> events = new ArrayList<>();
        Object recorder = new Object() {
            @Subscribe
            public void world(RenderWorldEvent e) {
                events.add(e);
            }

            @Subscribe
            public void hud(RenderHudEvent e) {
                events.add(e);
            }
        };
        CyteLin.getInstance().getEventBus().register(recorder);
        Play.run(game, "frame");
        CyteLin.getInstance().getEventBus().unregister(recorder);
        // Classes are compared in order: the world render must be posted before the HUD render
        // within the one frame.
        assertEquals(List.of(RenderWorldEvent.class, RenderHudEvent.class), events.stream().map(Object::getClass).toList());
    }

    /** ClientConnectionMixin's send hook: a cancelled packet event drops the packet. */
    @Test
    void aSentChatPacketCanBeDroppedByASubscriber() {
        Object dropChat = new Object() {
            @Subscribe
            public void on(PacketEvent event) {
                // Only outgoing packets of this one class are cancelled, so the rest of the
                // traffic in the run is untouched.
                if (event.getType() == PacketEvent.PacketType.Send && event.getPacket() instanceof class_2797) event.setCancelled(true);
            }
        };
        CyteLin.getInstance().getEventBus().register(dropChat);
        String dropped = Play.run(game, "chat hello");
        // Removed before the second run, which must then send the chat normally.
        CyteLin.getInstance().getEventBus().unregister(dropChat);
        assertFalse(dropped.contains("[chat sent]"), dropped);
        // The same command sends once nothing cancels it, so the missing line above comes from the
        // cancellation alone.
        assertTrue(Play.run(game, "chat hello").contains("[chat sent] hello"));
    }

    /** ChatScreenMixin's removed hook: closing the chat screen lets go of a HUD element being dragged. */
    @Test
    void closingTheChatScreenLetsGoOfADrag() {
        CyteLin.getInstance().getModuleManager().getModule("Hud").setEnable(true);
        HudModule.elements.setSelected("Watermark");
        Draggable watermark = CyteLin.getInstance().getDraggableManager().getDraggables().stream()
                .filter(d -> d.getName().equals("Watermark")).findFirst().orElseThrow();
        // T opens the chat screen, where elements can be dragged; the click lands 5 px inside the
        // watermark's corner.
        Play.run(game, "key T", "click " + (watermark.getX() + 5) + " " + (watermark.getY() + 5));
        assertTrue(watermark.isDrag());
        Play.run(game, "key ESCAPE");
        assertFalse(watermark.isDrag());
        // Switched back off so later tests start with the Hud module off.
        CyteLin.getInstance().getModuleManager().getModule("Hud").setEnable(false);
    }

    /** LivingEntityMixin's death hook: the client calls onDeath on a status 3 only for a living entity that is not a player. */
    @Test
    void aDeathStatusPostsTheDeathEventForACreatureNotForAPlayer() {
        List<DeathEvent> deaths = new ArrayList<>();
        Object recorder = new Object() {
            @Subscribe
            public void death(DeathEvent e) {
                deaths.add(e);
            }
        };
        class_1309 creature = new class_1309(new class_1299<>("zombie", 0.6F, 1.95F), game.client.field_1687);
        // Added to the world so the "die" command can find it by the name read below.
        game.client.field_1687.method_53875(creature);
        CyteLin.getInstance().getEventBus().register(recorder);
        // Bob is spawned as a player and dies first; his death must post nothing, so only one
        // event is expected.
        Play.run(game, "spawn Bob", "die Bob", "die " + creature.method_5477().getString());
        CyteLin.getInstance().getEventBus().unregister(recorder);
        assertEquals(1, deaths.size(), "Bob is a player");
        assertEquals(creature, deaths.getFirst().getEntity());
        assertNull(deaths.getFirst().getSource().method_5529(), "a generic source: the client doesn't know the killer");
    }

    /**
     * EntityMixin's hooks in Entity.move and isLogicalSideForUpdatingMovement: the stand-in entity moves without those
     * steps, so the test runs each hook method itself, on the entity it is applied to.
     */
    @Test
    void movementHooksAnswerAsTheirCodeSays() {
        // Cancellable, because setting a return value cancels the callback and a non-cancellable
        // one would throw. It starts with no return value, so the assertion passes only if the
        // hook sets true.
        CallbackInfoReturnable<Boolean> logicalSide = new CallbackInfoReturnable<>("isLogicalSideForUpdatingMovement", true);
        Launcher.hook(game.client.field_1724, game.client.field_1724, "evsalia$isLogicalSideForUpdatingMovement", logicalSide);
        assertTrue(logicalSide.getReturnValue(), "the local player always moves on this side");
        // The hook is handed true and has to answer false.
        assertEquals(false, Launcher.hook(game.client.field_1724, game.client.field_1724, "fixFallDistanceCalculation", true));
    }
}
