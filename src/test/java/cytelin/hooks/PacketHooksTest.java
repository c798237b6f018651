package cytelin.hooks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.eventbus.Subscribe;

import cytelin.internal.PacketEvent;
import cytelin.internal.c360_p817;

import net.minecraft.class_2797;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/** ClientConnectionMixin: packets arriving and packets sent pass the mod's packet event. */
class PacketHooksTest {
    static Launcher game;

    @BeforeAll
    static void boot() {
        game = Play.boot();
    }

    @Test
    void aServerMessageReachesTheModThroughThePacketHook() {
        c360_p817.getInstance().getModuleManager().getModule("Auto TP Accept").setEnable(true);
        String out = Play.run(game, "receive Steve wants to teleport to you: /tpaccept", "tick");
        c360_p817.getInstance().getModuleManager().getModule("Auto TP Accept").setEnable(false);
        assertTrue(out.contains("[chat] Steve wants to teleport to you: /tpaccept"), out);
        assertTrue(out.contains("[command sent] /tpaccept"), out);
    }

    @Test
    void aCancelledPacketNeverReachesItsHandler() {
        Play.run(game, "time 5000");
        assertEquals(5000, game.client.field_1687.method_8510());
        c360_p817.getInstance().getModuleManager().getModule("Time Changer").setEnable(true);
        Play.run(game, "time 9000");
        c360_p817.getInstance().getModuleManager().getModule("Time Changer").setEnable(false);
        assertEquals(5000, game.client.field_1687.method_8510(), "Time Changer cancels the server's time");
    }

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
}
