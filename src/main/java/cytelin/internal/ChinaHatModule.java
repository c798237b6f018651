package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Draws a flat cone (a "china hat") in the accent color over the local player's head, seen in
 * third person.
 */
public class ChinaHatModule extends ModuleBase {
    private static final int SEGMENTS = 32;

    @Subscribe
    public void onWorldRender(RenderWorldEvent event) {
        class_746 player = class_310.method_1551().field_1724;
        // Nothing is drawn without a player or when the perspective check holds; this gives the
        // third-person rule above.
        if (player == null || class_310.method_1551().field_1690.method_31044().method_31034()) return;

        // The position is interpolated by partial ticks. The rim sits 0.05 above the player's
        // height and the apex 0.3 higher.
        class_243 base = player.method_30950(event.getPartialTicks()).method_1031(0, player.method_17682() + 0.05, 0);
        class_243 apex = base.method_1031(0, 0.3, 0);
        // Keeps the accent RGB and replaces its alpha with 0x80, so the fill is about half
        // transparent while the rim stays opaque.
        int fill = (Theme.main.getRGB() & 0x00FFFFFF) | 0x80000000;
        int rim = Theme.main.getRGB();
        for (int i = 0; i < SEGMENTS; i++) {
            class_243 from = rimPoint(base, i);
            class_243 to = rimPoint(base, i + 1);
            // A triangle, drawn as a quad whose last two corners coincide.
            WorldShapes.drawQuad(apex, from, to, to, fill, true);
            WorldShapes.drawLine(from, to, rim, 1.5f, true);
        }
    }

    private static class_243 rimPoint(class_243 center, int index) {
        // Steps are 2π/32 apart, and index 32 gives 2π, the first point again, which closes the
        // ring. The radius is 0.6.
        double angle = index * Math.PI * 2 / SEGMENTS;
        return center.method_1031(Math.cos(angle) * 0.6, 0, Math.sin(angle) * 0.6);
    }
}
