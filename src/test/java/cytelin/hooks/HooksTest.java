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
import cytelin.internal.c134_p746;
import cytelin.internal.c243_p428;
import cytelin.internal.c292_p0;
import cytelin.internal.c293_p0;
import cytelin.internal.c360_p817;
import cytelin.internal.c3_p172;
import cytelin.internal.c548_p908;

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
    static Launcher game;

    @BeforeAll
    static void boot() {
        game = Play.boot();
    }

    /** KeyboardMixin, MinecraftClientMixin's tick and ClientPlayerMixin, on the client's loop. */
    @Test
    void aKeyThenATickPostKeyClientTickAndPlayerTickEvents() {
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
            public void playerTick(c243_p428 e) {
                seen.add(e.getClass());
            }
        };
        c360_p817.getInstance().getEventBus().register(recorder);
        Play.run(game, "press R", "tick");
        c360_p817.getInstance().getEventBus().unregister(recorder);
        assertEquals(List.of(KeyEvent.class, TickEvent.class, c243_p428.class), seen);
    }

    /** MinecraftClientMixin's isPaused hook. */
    @Test
    void theClickGuiKeepsASingleplayerWorldTicking() {
        game.client.method_1507(new c134_p746());
        long before = game.client.field_1687.method_8510();
        Play.run(game, "tick 3", "key ESCAPE");
        assertEquals(before + 3, game.client.field_1687.method_8510(), "the click GUI doesn't pause the game");
    }

    /** GameRendererMixin's world render and InGameHudMixin's HUD render, in a frame. */
    @Test
    void aFrameInTheWorldPostsWorldThenHudRender() {
        List<Object> events = new ArrayList<>();
        Object recorder = new Object() {
            @Subscribe
            public void world(c292_p0 e) {
                events.add(e);
            }

            @Subscribe
            public void hud(c293_p0 e) {
                events.add(e);
            }
        };
        c360_p817.getInstance().getEventBus().register(recorder);
        Play.run(game, "frame");
        c360_p817.getInstance().getEventBus().unregister(recorder);
        assertEquals(List.of(c292_p0.class, c293_p0.class), events.stream().map(Object::getClass).toList());
    }

    /** ClientConnectionMixin's send hook: a cancelled packet event drops the packet. */
    @Test
    void aSentChatPacketCanBeDroppedByASubscriber() {
        Object dropChat = new Object() {
            @Subscribe
            public void on(PacketEvent event) {
                if (event.getType() == PacketEvent.PacketType.Send && event.getPacket() instanceof class_2797) event.setCancelled(true);
            }
        };
        c360_p817.getInstance().getEventBus().register(dropChat);
        String dropped = Play.run(game, "chat hello");
        c360_p817.getInstance().getEventBus().unregister(dropChat);
        assertFalse(dropped.contains("[chat sent]"), dropped);
        assertTrue(Play.run(game, "chat hello").contains("[chat sent] hello"));
    }

    /** ChatScreenMixin's removed hook: closing the chat screen lets go of a HUD element being dragged. */
    @Test
    void closingTheChatScreenLetsGoOfADrag() {
        c360_p817.getInstance().getModuleManager().getModule("Hud").setEnable(true);
        c548_p908.elements.setSelected("Watermark");
        Draggable watermark = c360_p817.getInstance().getDraggableManager().getDraggables().stream()
                .filter(d -> d.getName().equals("Watermark")).findFirst().orElseThrow();
        Play.run(game, "key T", "click " + (watermark.getX() + 5) + " " + (watermark.getY() + 5));
        assertTrue(watermark.isDrag());
        Play.run(game, "key ESCAPE");
        assertFalse(watermark.isDrag());
        c360_p817.getInstance().getModuleManager().getModule("Hud").setEnable(false);
    }

    /** LivingEntityMixin's death hook: the client calls onDeath on a status 3 only for a living entity that is not a player. */
    @Test
    void aDeathStatusPostsTheDeathEventForACreatureNotForAPlayer() {
        List<c3_p172> deaths = new ArrayList<>();
        Object recorder = new Object() {
            @Subscribe
            public void death(c3_p172 e) {
                deaths.add(e);
            }
        };
        class_1309 creature = new class_1309(new class_1299<>("zombie", 0.6F, 1.95F), game.client.field_1687);
        game.client.field_1687.method_53875(creature);
        c360_p817.getInstance().getEventBus().register(recorder);
        Play.run(game, "spawn Bob", "die Bob", "die " + creature.method_5477().getString());
        c360_p817.getInstance().getEventBus().unregister(recorder);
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
        CallbackInfoReturnable<Boolean> logicalSide = new CallbackInfoReturnable<>("isLogicalSideForUpdatingMovement", true);
        Launcher.hook(game.client.field_1724, game.client.field_1724, "evsalia$isLogicalSideForUpdatingMovement", logicalSide);
        assertTrue(logicalSide.getReturnValue(), "the local player always moves on this side");
        assertEquals(false, Launcher.hook(game.client.field_1724, game.client.field_1724, "fixFallDistanceCalculation", true));
    }
}
