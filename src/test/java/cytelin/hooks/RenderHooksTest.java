package cytelin.hooks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import com.google.common.eventbus.Subscribe;

import cytelin.internal.c292_p0;
import cytelin.internal.c293_p0;
import cytelin.internal.c360_p817;
import cytelin.internal.c4_p172;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/** A frame posts the world render (GameRendererMixin), HUD render (InGameHudMixin) and handled screen (HandledScreenMixin) events. */
class RenderHooksTest {
    static Launcher game;
    static final List<Object> events = new ArrayList<>();

    @BeforeAll
    static void boot() {
        game = Play.boot();
        c360_p817.getInstance().getEventBus().register(new Object() {
            @Subscribe
            public void world(c292_p0 e) {
                events.add(e);
            }

            @Subscribe
            public void hud(c293_p0 e) {
                events.add(e);
            }

            @Subscribe
            public void handled(c4_p172 e) {
                events.add(e);
            }
        });
    }

    @Test
    void aFrameInTheWorldPostsWorldThenHudRender() {
        events.clear();
        Play.run(game, "frame");
        assertEquals(List.of(c292_p0.class, c293_p0.class), events.stream().map(Object::getClass).toList());
    }

    @Test
    void theInventoryScreenPostsItsRenderWithTheSlotUnderTheMouse() {
        Play.run(game, "key E", "mouseup 401 330");
        events.clear();
        Play.run(game, "frame");
        Play.run(game, "key ESCAPE");
        c4_p172 handled = (c4_p172) events.get(events.size() - 1);
        assertSame(game.client.field_1724.field_7512.method_7611(36), handled.getSlotHover());
    }
}
