/*
 * Reads what the game holds for the world's look, some in static fields (fog, star colour, sky
 * program), along with the gamma option, the particle manager's list and the waypoint manager,
 * before and after switching three modules. All tests share one booted game; each switches its
 * module back off, and the first also sets the time back to 0.
 */
package cytelin.visuals;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import cytelin.internal.SkyFogModule;
import cytelin.internal.CyteLin;

import net.minecraft.class_702;
import net.minecraft.class_7172;
import net.minecraft.class_761;
import net.minecraft.class_9958;
import net.minecraft.class_9975;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.Play;

/** What the game is given for the look of the world: Ambience's fog, sky, stars and gamma; No Render's vanilla particles; clan waypoints. */
class WorldLookTest {
    static Launcher game;

    /**
     * Ambience uses sky shader mode 2 and the gamma lighting mode; No Render drops vanilla
     * particles only.
     */
    @BeforeAll
    static void boot() {
        // F13 Ambience (sky shader mode 2, lighting by gamma), F14 No Render (vanilla particles only), F15 Clan Auto GPS.
        game = Visuals.boot("{\"Ambience\":{\"key\":302,\"settings\":{\"Режим шейдера\":\"2\",\"Режим\":\"Гамма\"}},"
                + "\"NoRender\":{\"key\":303,\"settings\":{\"Elements\":{\"Vanilla Particles\":true}}},\"ClanAutoGPS\":{\"key\":304}}");
    }

    @Test
    void ambienceGivesTheFogStarsAndSkyItsOwnLookWhileOn() {
        // A frame at night fills the static fog, star and sky values the asserts read.
        Play.run(game, "time 18000", "frame");
        assertEquals(192F, class_761.fog.end(), "vanilla: the fog ends at the view distance");
        assertArrayEquals(new float[]{0.5F, 0.5F, 0.5F, 0.5F}, class_9975.starsColor, "grey stars at night");
        assertEquals("minecraft:core/position_color", class_9975.skyProgram.configId().toString());

        Play.run(game, "key F13", "frame");
        SkyFogModule ambience = SkyFogModule.getInstance();
        class_9958 fog = class_761.fog;
        assertEquals(65F, fog.end(), "the chosen fog distance");
        // Only the low 24 bits are compared: a Color built from three floats carries an opaque
        // alpha that the module's colour need not share.
        assertEquals(ambience.getFogColorRgb() & 0xFFFFFF, new Color(fog.red(), fog.green(), fog.blue()).getRGB() & 0xFFFFFF);
        Color stars = ambience.stars_color.getColor();
        // Each channel is divided by 255 to the float range; the alpha stays at vanilla's 0.5.
        assertArrayEquals(new float[]{stars.getRed() / 255F, stars.getGreen() / 255F, stars.getBlue() / 255F, 0.5F}, class_9975.starsColor);
        assertEquals("cytelin:sky_radiant/data", class_9975.skyProgram.configId().toString(), "the program of mode 2");

        // Off again, then a frame so the statics are rewritten, and the time set back to day.
        Play.run(game, "key F13", "frame", "time 0");
        assertEquals(192F, class_761.fog.end());
        assertEquals("minecraft:core/position_color", class_9975.skyProgram.configId().toString());
    }

    @Test
    void ambienceGammaModeRaisesTheGammaAndGivesTheOldOneBack() {
        class_7172<Double> gamma = game.client.field_1690.method_42473();
        // An off-default value, so that raising it and giving it back can both be seen.
        gamma.method_41748(0.3);
        Play.run(game, "key F13", "tick");
        assertEquals(1.0, gamma.method_41753());
        Play.run(game, "key F13");
        // The exact value from before is restored, not a default.
        assertEquals(0.3, gamma.method_41753());
    }

    @Test
    void noRenderDropsTheParticlesTheGameAdds() {
        class_702 particles = game.client.field_1713;
        Play.run(game, "spawn Steve", "status Steve 35");
        assertEquals("totem_of_undying", particles.particles.getFirst().effect, "a totem pop sends out its particles");
        // Thirty ticks let the pop's particles run out.
        Play.run(game, "tick 30");
        assertTrue(particles.particles.isEmpty(), "for 30 ticks");
        // On only around the pop: the list stays empty because the particles were never added, not
        // merely hidden.
        Play.run(game, "key F14", "status Steve 35", "key F14");
        assertTrue(particles.particles.isEmpty());
    }

    @Test
    void clanAutoGpsLabelsEachWaypointInTheWorldUntilItIsCleared() {
        long none = Visuals.drawnInWorld(game);
        Play.run(game, "key F15", "receive [Clan] Alex (0;100;70;-300)");
        // One quad per glyph of the label, drawn only after the chat message carrying the
        // waypoint.
        assertEquals(4 * "Alex316m".length(), Visuals.drawnInWorld(game) - none, "one quad a glyph of \"Alex 316m\", 316 blocks from the camera");
        Play.run(game, "key F15");
        // Switching off clears the waypoints, so nothing is left to draw.
        assertTrue(CyteLin.getInstance().getWayPointsManager().getWaypoints().isEmpty());
        assertEquals(none, Visuals.drawnInWorld(game));
    }
}
