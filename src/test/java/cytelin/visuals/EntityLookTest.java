/*
 * Checks that the visual modules on keys F13 to F17 change how the local player, other players and
 * dropped items are drawn, by drawing them once and reading what the renderers recorded: the skin
 * textures' cape, lastColor, lastPose and counts from Visuals.drawnInWorld. Every test turns its
 * module on with its key, compares against the result with it off, then presses the key again and
 * removes what it spawned, since the game booted in boot is shared by all of them.
 */
package cytelin.visuals;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import cytelin.internal.BaseCape;
import cytelin.internal.CyteLin;

import net.minecraft.class_10444;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_4587;
import net.minecraft.class_572;
import net.minecraft.class_640;
import net.minecraft.class_970;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/** Modules of how players and items look: cape, name tags, items on the ground, hit colour, player size. */
class EntityLookTest {
    static Launcher game;

    @BeforeAll
    static void boot() {
        // F13 Cosmetic, F14 Hit Color, F15 Custom Name Tag (own font), F16 Item Physic, F17 Player Shrink.
        game = Visuals.boot("{\"Cosmetic\":{\"key\":302},\"HitColor\":{\"key\":303},\"CustomNameTag\":{\"key\":304,"
                + "\"settings\":{\"Опции\":{\"Кастом шрифт\":true}}},\"ItemPhysic\":{\"key\":305},\"PlayerShrink\":{\"key\":306}}");
    }

    @Test
    void cosmeticPutsTheChosenCapeOnTheLocalPlayerOnly() {
        // The first cape is enabled before the module is turned on, so there is a chosen cape for
        // it to put on.
        BaseCape cape = CyteLin.getInstance().getCapesManager().getCapes().getFirst();
        cape.setEnable(true);
        // With the module still off the local player has no cape texture.
        assertNull(game.client.field_1724.method_52814().comp_1627());
        Play.run(game, "key F13");
        // The texture path is built from the chosen cape's name.
        assertEquals("cytelin:cosmetics/capes/impl/" + cape.getName() + ".png", game.client.field_1724.method_52814().comp_1627().toString());
        // A fresh entry for another profile with a random UUID, so it cannot be the local
        // player's.
        class_640 other = new class_640(new GameProfile(UUID.randomUUID(), "Bob"));
        assertNull(other.getSkinTextures().comp_1627(), "another player's entry keeps its own");
        // An elytra worn in the chest slot shows instead of the cape.
        game.client.field_1724.method_31548().setStack(38, new class_1799(class_1802.field_8833));
        assertNull(game.client.field_1724.method_52814().comp_1627());
        // Empties the chest slot again, then the module and the cape are switched off for the
        // other tests.
        game.client.field_1724.method_31548().setStack(38, class_1799.field_8037);
        Play.run(game, "key F13");
        cape.setEnable(false);
    }

    /** Draws the entity as the world pass does; returns the colours its model and (last) armour piece were drawn in. */
    static int[] draw(class_1297 entity) {
        // Draws at the origin with a new matrix stack at partial tick 1.0, so the recorded colours
        // and poses come from this one entity.
        game.client.method_1561().method_62424(entity, 0, 0, 0, 1.0F, new class_4587(), game.client.method_22940().method_23000(), 15728880);
        return new int[] {class_572.lastColor, class_970.lastColor};
    }

    @Test
    void hitColorTintsAHurtPlayersModelOrArmourInTheChosenColour() {
        // Alice is hurt by the attack, which the hit colour needs.
        Play.run(game, "spawn Alice", "attack Alice");
        class_1297 alice = game.client.field_1687.method_18456().stream().filter(p -> p.method_5477().getString().equals("Alice")).findFirst().orElseThrow();
        // She wears a chestplate, as the server tells.
        ((class_1309) alice).method_5673(class_1304.field_6174, new class_1799(class_1802.field_8058));
        assertArrayEquals(new int[] {-1, -1}, draw(alice), "off: drawn in white");
        Play.run(game, "key F14");
        // Brightness 1: the chosen colour itself.
        assertArrayEquals(new int[] {0xFF8187FF, -1}, draw(alice), "hurt: the model takes the colour");
        // Ten ticks end the hurt time, and both parts are drawn in white again.
        Play.run(game, "tick 10");
        assertArrayEquals(new int[] {-1, -1}, draw(alice), "no longer hurt");
        // Writes a config named "armour" whose mode "Только броня" limits the colour to the
        // armour.
        Visuals.config(game, "armour", "{\"HitColor\":{\"settings\":{\"Режим\":\"Только броня\"}}}");
        // Loading the config by chat command, then attacking again so she is hurt once more.
        Play.run(game, "chat .cfg load armour", "attack Alice");
        assertArrayEquals(new int[] {-1, 0xFF8187FF}, draw(alice), "only the armour");
        Play.run(game, "key F14");
        // Removes Alice so later tests see only the players they spawn.
        game.client.field_1687.method_2945(alice.method_5628(), class_1297.class_5529.KILLED);
    }

    @Test
    void playerShrinkDrawsPlayersSmaller() {
        draw(game.client.field_1724);
        // m00 is the x scale of the model's last pose; 0.9375 is 15/16.
        assertEquals(0.9375F, class_572.lastPose.m00(), 1e-6, "a player's own 15/16");
        Play.run(game, "key F17");
        draw(game.client.field_1724);
        // Shrink halves it: 0.9375 × 0.5 = 0.46875.
        assertEquals(0.9375F * 0.5F, class_572.lastPose.m00(), 1e-6);
        Play.run(game, "key F17");
    }

    @Test
    void customNameTagDrawsOtherPlayersNamesInItsOwnFont() {
        Play.run(game, "spawn Bob");
        // Taken with the module off as a baseline, so only the draws the module adds are counted.
        long vanilla = Visuals.drawnInWorld(game);
        Play.run(game, "key F15");
        // 16 extra draws: 4 for the background plus 4 for each of Bob's 3 letters.
        assertEquals(4 + 3 * 4, Visuals.drawnInWorld(game) - vanilla, "a background and the three letters of Bob");
        Play.run(game, "key F15");
        assertEquals(vanilla, Visuals.drawnInWorld(game));
    }

    @Test
    void itemPhysicLaysItemsFlatOnTheGround() {
        // An item lying on the ground two blocks ahead.
        Play.run(game, "drop field_8288");
        // The box from z 1 to 3 around the origin finds the dropped item two blocks ahead.
        class_1297 item = game.client.field_1687.method_8390(class_1542.class, new class_238(-1, -1, 1, 1, 1, 3), e -> true).getFirst();
        // Draws the world once so lastPose holds the item's transform.
        Visuals.drawnInWorld(game);
        assertEquals(1.0F, class_10444.lastPose.m11(), 1e-4, "upright, turning about its vertical axis");
        Play.run(game, "key F16");
        Visuals.drawnInWorld(game);
        // With the module on the vertical entry m11 drops to 0 and m21 becomes -1, the quarter
        // turn that lays the item flat.
        assertEquals(0.0F, class_10444.lastPose.m11(), 1e-4, "turned 90 degrees onto its side");
        assertEquals(-1.0F, class_10444.lastPose.m21(), 1e-4);
        Play.run(game, "key F16");
        game.client.field_1687.method_2945(item.method_5628(), class_1297.class_5529.KILLED);
    }
}
