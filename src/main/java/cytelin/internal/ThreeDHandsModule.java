package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1306;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;

import org.joml.Vector3f;

/**
 * Draws the local player's main arm in first person as a solid box in the accent color, placed
 * where the hand is held: right of (or, for a left main arm, left of) and below the eye, reaching
 * forward.
 */
public class ThreeDHandsModule extends ModuleBase {
    /**
     * Corner indexes: bit 0 picks the inner or outer side, bit 1 bottom or top, bit 2 near or far.
     */
    private static final int[][] FACES = {{0, 1, 3, 2}, {4, 5, 7, 6}, {0, 1, 5, 4}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 3, 7, 5}};

    @Subscribe
    public void onWorldRender(RenderWorldEvent event) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || !client.field_1690.method_31044().method_31034()) return;

        class_4184 camera = client.field_1773.method_19418();
        float side = client.field_1724.method_6068() == class_1306.field_6182 ? -1f : 1f;
        class_243[] corners = new class_243[8];
        for (int i = 0; i < 8; i++) {
            // View space: x to the right, y up, -z forward; the camera's rotation turns it into
            // the world.
            Vector3f offset = new Vector3f(side * ((i & 1) == 0 ? 0.35f : 0.6f), (i & 2) == 0 ? -0.75f : -0.5f, (i & 4) == 0 ? -0.3f : -0.9f)
                    .rotate(camera.method_23767());
            corners[i] = camera.method_19326().method_1031(offset.x, offset.y, offset.z);
        }
        for (int[] face : FACES) {
            WorldShapes.drawQuad(corners[face[0]], corners[face[1]], corners[face[2]], corners[face[3]], Theme.main.getRGB(), true);
        }
    }
}
