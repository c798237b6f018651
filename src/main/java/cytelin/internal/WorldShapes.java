/*
 * Keeps queued shapes as Line and Quad values in two static lists; the draw methods only append,
 * and onWorldRender alone reads and clears them, so nothing reaches the screen until that flush.
 * drawBox turns one box into six quads and twelve edges through the same queue. The two setters
 * copy frame matrices into RenderHelper's shared fields.
 */
package cytelin.internal;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10142;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_4587;
import net.minecraft.class_9801;

import org.joml.Matrix4f;

/**
 * Shapes in world coordinates. Modules queue them while the world render event is posted, and
 * onWorldRender draws the queue with that event's matrices (already moved by the camera) and
 * empties it.
 */
public final class WorldShapes {
    /**
     * Insertion order is kept; all lines are drawn after all quads, in this order.
     */
    private static final List<Line> LINES = new ArrayList<>();
    private static final List<Quad> QUADS = new ArrayList<>();

    private WorldShapes() {
    }

    /**
     * Updates RenderHelper's existing matrix in place rather than replacing the field.
     */
    public static void setLastProjMat(Matrix4f projection) {
        RenderHelper.lastProjMat.set(projection);
    }

    public static void setLastWorldSpaceMatrix(class_4587.class_4665 entry) {
        RenderHelper.lastWorldSpaceMatrix.set(entry.method_23761());
    }

    /**
     * The faces are filled with a quarter of the color's alpha, so an outline of the same color
     * stays visible over them.
     */
    public static void drawBox(class_238 box, int color, float width, boolean filled, boolean outline, boolean depthTest) {
        // Corners a, b, c, d go round the y1 face; e, f, g, h lie above them in the same order on
        // the y2 face.
        double x1 = box.field_1323, y1 = box.field_1322, z1 = box.field_1321;
        double x2 = box.field_1320, y2 = box.field_1325, z2 = box.field_1324;
        class_243 a = new class_243(x1, y1, z1);
        class_243 b = new class_243(x2, y1, z1);
        class_243 c = new class_243(x2, y1, z2);
        class_243 d = new class_243(x1, y1, z2);
        class_243 e = new class_243(x1, y2, z1);
        class_243 f = new class_243(x2, y2, z1);
        class_243 g = new class_243(x2, y2, z2);
        class_243 h = new class_243(x1, y2, z2);

        if (filled) {
            // Only the alpha byte is quartered; >>> reads it unsigned, so opaque 0xFF00FF00 gives
            // 255 / 4 = 63 and a fill of 0x3F00FF00 with the RGB unchanged.
            int fill = ((color >>> 24) / 4) << 24 | (color & 0x00FFFFFF);
            // Bottom, top, then the four sides, each pairing a bottom edge with the edge above it.
            drawQuad(a, b, c, d, fill, depthTest);
            drawQuad(e, f, g, h, fill, depthTest);
            drawQuad(a, b, f, e, fill, depthTest);
            drawQuad(b, c, g, f, fill, depthTest);
            drawQuad(c, d, h, g, fill, depthTest);
            drawQuad(d, a, e, h, fill, depthTest);
        }

        if (outline) {
            // The bottom ring of four edges, then the top ring, then four verticals.
            drawLine(a, b, color, width, depthTest);
            drawLine(b, c, color, width, depthTest);
            drawLine(c, d, color, width, depthTest);
            drawLine(d, a, color, width, depthTest);
            drawLine(e, f, color, width, depthTest);
            drawLine(f, g, color, width, depthTest);
            drawLine(g, h, color, width, depthTest);
            drawLine(h, e, color, width, depthTest);
            drawLine(a, e, color, width, depthTest);
            drawLine(b, f, color, width, depthTest);
            drawLine(c, g, color, width, depthTest);
            drawLine(d, h, color, width, depthTest);
        }
    }

    public static void drawLine(class_243 from, class_243 to, int color, float width, boolean depthTest) {
        LINES.add(new Line(from, to, color, width, depthTest));
    }

    public static void drawQuad(class_243 p1, class_243 p2, class_243 p3, class_243 p4, int color, boolean depthTest) {
        QUADS.add(new Quad(p1, p2, p3, p4, color, depthTest));
    }

    /**
     * Runs after the world render event, so everything queued this frame is drawn. Quads go
     * first, in one batch per depth setting; lines one at a time, since each has its own width.
     */
    public static void onWorldRender(RenderWorldEvent event) {
        // Nothing queued: return before any render state is touched.
        if (QUADS.isEmpty() && LINES.isEmpty()) {
            return;
        }

        Matrix4f matrix = event.getStack().method_23760().method_23761();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        // Depth writes stay off for every shape, so queued shapes never hide one another through
        // the depth buffer; depthMask is turned back on at the end.
        RenderSystem.depthMask(false);
        RenderSystem.setShader(class_10142.field_53876);

        // A quad is drawn in exactly one pass, the one matching its depthTest flag.
        for (boolean depthTest : new boolean[]{true, false}) {
            setDepthTest(depthTest);
            class_287 buffer = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1576);
            for (Quad quad : QUADS) {
                if (quad.depthTest() == depthTest) {
                    vertex(buffer, matrix, quad.p1(), quad.color());
                    vertex(buffer, matrix, quad.p2(), quad.color());
                    vertex(buffer, matrix, quad.p3(), quad.color());
                    vertex(buffer, matrix, quad.p4(), quad.color());
                }
            }
            // When all quads share one depth setting, the other pass adds no vertices; a null
            // result is not drawn.
            class_9801 built = buffer.method_60794();
            if (built != null) {
                class_286.method_43433(built);
            }
        }

        // Depth test and line width change per line, so every line is its own two-vertex draw.
        for (Line line : LINES) {
            setDepthTest(line.depthTest());
            RenderSystem.lineWidth(line.width());
            class_287 buffer = class_289.method_1348().method_60827(class_293.class_5596.field_29344, class_290.field_1576);
            vertex(buffer, matrix, line.from(), line.color());
            vertex(buffer, matrix, line.to(), line.color());
            class_286.method_43433(buffer.method_60800());
        }

        // A shape is drawn in one frame only; callers must queue it again each frame to keep it
        // visible.
        QUADS.clear();
        LINES.clear();

        // The last pass may have left depth testing off, so defaults are restored for later
        // rendering.
        RenderSystem.lineWidth(1f);
        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }

    private static void setDepthTest(boolean depthTest) {
        if (depthTest) {
            RenderSystem.enableDepthTest();
        } else {
            RenderSystem.disableDepthTest();
        }
    }

    /**
     * Coordinates are narrowed from double to float before the matrix transforms them.
     */
    private static void vertex(class_287 buffer, Matrix4f matrix, class_243 pos, int color) {
        buffer.method_22918(matrix, (float) pos.field_1352, (float) pos.field_1351, (float) pos.field_1350).method_39415(color);
    }

    private record Line(class_243 from, class_243 to, int color, float width, boolean depthTest) {
    }

    private record Quad(class_243 p1, class_243 p2, class_243 p3, class_243 p4, int color, boolean depthTest) {
    }
}
