package cytelin.visuals.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cytelin.internal.HitColorModule;
import cytelin.internal.c29_p171;
import cytelin.internal.c360_p817;

import net.minecraft.class_10444;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_640;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/** Modules of how players and items look: cape, name tags, items on the ground, hit colour. */
class EntityLookTest {
    static Launcher game;

    @BeforeAll
    static void boot() {
        // F13 Cosmetic, F14 Hit Color, F15 Custom Name Tag (own font), F16 Item Physic.
        game = Visuals.boot("{\"Cosmetic\":{\"key\":302},\"HitColor\":{\"key\":303},\"CustomNameTag\":{\"key\":304,"
                + "\"settings\":{\"Опции\":{\"Кастом шрифт\":true}}},\"ItemPhysic\":{\"key\":305}}");
    }

    @Test
    void cosmeticPutsTheChosenCapeOnTheLocalPlayerOnly() {
        c29_p171 cape = c360_p817.getInstance().getCapesManager().getCapes().getFirst();
        cape.setEnable(true);
        assertNull(game.client.field_1724.method_52814().comp_1627());
        Play.run(game, "key F13");
        assertEquals("cytelin:cosmetics/capes/impl/" + cape.getName() + ".png", game.client.field_1724.method_52814().comp_1627().toString());
        class_640 other = new class_640(new GameProfile(UUID.randomUUID(), "Bob"));
        assertNull(other.getSkinTextures().comp_1627(), "another player's entry keeps its own");
        // An elytra worn in the chest slot shows instead of the cape.
        game.client.field_1724.method_31548().setStack(38, new class_1799(class_1802.field_8833));
        assertNull(game.client.field_1724.method_52814().comp_1627());
        game.client.field_1724.method_31548().setStack(38, class_1799.field_8037);
        Play.run(game, "key F13");
        cape.setEnable(false);
    }

    @Test
    void hitColorTintsTowardsTheChosenColourByItsBrightness() {
        HitColorModule hitColor = HitColorModule.getInstance();
        assertFalse(hitColor.shouldColorPlayer());
        Play.run(game, "key F14");
        assertTrue(hitColor.shouldColorPlayer());
        assertFalse(hitColor.shouldColorArmor());
        // Brightness 1: the chosen colour itself; a colour without alpha is taken as opaque.
        assertEquals(0xFF8187FF, hitColor.getTintColor(0x00000000));
        Play.run(game, "key F14");
    }

    @Test
    void customNameTagDrawsOtherPlayersNamesInItsOwnFont() {
        Play.run(game, "spawn Bob");
        long vanilla = Visuals.drawnInWorld(game);
        Play.run(game, "key F15");
        assertEquals(4 + 3 * 4, Visuals.drawnInWorld(game) - vanilla, "a background and the three letters of Bob");
        Play.run(game, "key F15");
        assertEquals(vanilla, Visuals.drawnInWorld(game));
    }

    @Test
    void itemPhysicLaysItemsFlatOnTheGround() {
        // An item lying on the ground two blocks ahead.
        Play.run(game, "drop field_8288");
        class_1297 item = game.client.field_1687.method_8390(class_1542.class, new class_238(-1, -1, 1, 1, 1, 3), e -> true).getFirst();
        Visuals.drawnInWorld(game);
        assertEquals(1.0F, class_10444.lastPose.m11(), 1e-4, "upright, turning about its vertical axis");
        Play.run(game, "key F16");
        Visuals.drawnInWorld(game);
        assertEquals(0.0F, class_10444.lastPose.m11(), 1e-4, "turned 90 degrees onto its side");
        assertEquals(-1.0F, class_10444.lastPose.m21(), 1e-4);
        Play.run(game, "key F16");
        game.client.field_1687.method_2945(item.method_5628(), class_1297.class_5529.KILLED);
    }
}
