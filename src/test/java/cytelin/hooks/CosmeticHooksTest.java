package cytelin.hooks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cytelin.internal.c112_p136;
import cytelin.internal.c29_p171;
import cytelin.internal.c360_p817;

import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/** PlayerListEntryMixin: the player's skin textures carry the enabled cape from the capes manager. */
class CosmeticHooksTest {
    @Test
    void theEnabledCapeIsThePlayersCapeTexture() {
        Launcher game = Play.boot();
        c29_p171 cape = c360_p817.getInstance().getCapesManager().getCapes().stream()
                .filter(c -> c.getCosmeticType() == c112_p136.CAPES).findFirst().orElseThrow();
        c360_p817.getInstance().getModuleManager().getModule("Cosmetic").setEnable(true);
        cape.setEnable(true);
        assertEquals(c360_p817.id("cosmetics/capes/impl/" + cape.getName() + ".png"), game.client.field_1724.method_52814().comp_1627());
    }
}
