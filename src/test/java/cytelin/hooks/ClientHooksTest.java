package cytelin.hooks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import com.google.common.eventbus.Subscribe;

import cytelin.internal.KeyEvent;
import cytelin.internal.TickEvent;
import cytelin.internal.c134_p746;
import cytelin.internal.c243_p428;
import cytelin.internal.c360_p817;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/** MinecraftClientMixin (tick, isPaused), ClientPlayerMixin and KeyboardMixin on the client's loop. */
class ClientHooksTest {
    static Launcher game;

    @BeforeAll
    static void boot() {
        game = Play.boot();
    }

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

    @Test
    void theClickGuiKeepsASingleplayerWorldTicking() {
        game.client.method_1507(new c134_p746());
        long before = game.client.field_1687.method_8510();
        Play.run(game, "tick 3", "key ESCAPE");
        assertEquals(before + 3, game.client.field_1687.method_8510(), "the click GUI doesn't pause the game");
    }
}
