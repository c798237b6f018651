/*
 * Draws a fading ribbon that follows the player in third person. Each world render event first
 * prunes and extends a list of timestamped, interpolated positions in updatePoints. Then
 * renderTrail draws that list twice: translucent vertical quads rising from each point by a height
 * taken from the player, and outline segments along their base edge. The list runs oldest to
 * newest, and that order drives the fade, since alpha grows with index. The list is cleared when
 * rendering is skipped, on a jump over 3 blocks, and on disable.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10142;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;

import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;

public class TrailModule extends ModuleBase {

  /**
   * MAX_POINTS caps the list after time-based expiry: at one point per frame, the 600 ms lifetime
   * alone reaches 150 points only above 250 frames per second.
   */
  private static final int MAX_POINTS = 150;
  private static final long LINE_LIFETIME_MS = 600L;
  /**
   * These are squared distances: a new point closer than 0.01 blocks to the last one is dropped,
   * and a gap over 3 blocks is treated as a teleport.
   */
  private static final double MIN_DISTANCE_SQ = 1e-4;
  private static final double TELEPORT_DISTANCE_SQ = 3.0 * 3.0;

  private final List<TrailPoint> points = new ArrayList<>();
  private final ColorSetting color = new ColorSetting("Color");

  public TrailModule() {
    setName("Trails");
    setDescription("Draws a trail ribbon behind the player");
    setup(color);
  }

  @Subscribe
  public void onRender3D(RenderWorldEvent event) {
    // Вне мира и от первого лица след не рисуем, точки сбрасываем
    if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null
        || class_310.method_1551().field_1690.method_31044().method_31034()) {
      points.clear();
      return;
    }

    // One timestamp serves both expiry and the new point, so a point is kept while it is at most
    // LINE_LIFETIME_MS old.
    long now = System.currentTimeMillis();
    updatePoints(getPlayerPos(event.getPartialTicks()), now);
    float height = class_310.method_1551().field_1724.method_18381(class_310.method_1551().field_1724.method_18376());
    renderTrail(event, height);
  }

  private class_243 getPlayerPos(float pt) {
    // Blends each axis between the previous-tick and current coordinates by the partial tick, so
    // the trail head moves smoothly between game ticks.
    return new class_243(
        class_3532.method_16436(pt, class_310.method_1551().field_1724.field_6014, class_310.method_1551().field_1724.method_23317()),
        class_3532.method_16436(pt, class_310.method_1551().field_1724.field_6036, class_310.method_1551().field_1724.method_23318()),
        class_3532.method_16436(pt, class_310.method_1551().field_1724.field_5969, class_310.method_1551().field_1724.method_23321())
    );
  }

  private void updatePoints(class_243 pos, long now) {
    // Удаляем старые точки
    points.removeIf(p -> (now - p.time) > LINE_LIFETIME_MS);

    // Если телепортация — сброс
    if (!points.isEmpty()) {
      double distSq = points.get(points.size() - 1).pos.method_1025(pos);
      // After a clear, the new position is still appended below, so the trail restarts from the
      // arrival point.
      if (distSq > TELEPORT_DISTANCE_SQ) {
        points.clear();
      } else if (distSq < MIN_DISTANCE_SQ) {
        return; // стоим на месте
      }
    }

    points.add(new TrailPoint(pos, now));
    // Trims from the front, the oldest end, so the newest point stays last for the next distance
    // check.
    while (points.size() > MAX_POINTS) {
      points.remove(0);
    }
  }

  private void renderTrail(RenderWorldEvent event, float height) {
    // A single point cannot form a segment; this also covers the empty list.
    if (points.size() < 2) return;

    // Keeps only the RGB bits so each vertex can OR its own alpha into the top byte; a null color
    // falls back to white.
    int c = (color.getColor() == null ? Color.WHITE : color.getColor()).getRGB() & 0x00FFFFFF;
    int size = points.size();
    
    class_4587 matrices = event.getStack();
    Matrix4f matrix = matrices.method_23760().method_23761();
    class_289 tessellator = class_289.method_1348();

    // Настройка рендеринга
    RenderSystem.enableDepthTest();
    RenderSystem.depthFunc(GL11.GL_LEQUAL);
    // Depth is tested but not written, so the translucent ribbon does not hide geometry drawn
    // after it.
    RenderSystem.depthMask(false);
    RenderSystem.enableBlend();
    RenderSystem.blendFuncSeparate(
        GlStateManager.class_4535.SRC_ALPHA,
        GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA,
        GlStateManager.class_4535.ONE,
        GlStateManager.class_4534.ZERO
    );
    // Culling is off so the quads show from both sides whatever their vertex winding.
    RenderSystem.disableCull();
    RenderSystem.setShader(class_10142.field_53876);

    // ── Вертикальные стены
    class_287 wall = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);
    for (int i = 0; i < size - 1; i++) {
      TrailPoint a = points.get(i);
      TrailPoint b = points.get(i + 1);
      float t1 = (float) i / size;
      float t2 = (float) (i + 1) / size;
      // Alpha rises with the square of index / size: with 10 points, segment 4 goes from
      // round(0.16 * 255) = 41 to round(0.25 * 255) = 64, and the oldest point is fully
      // transparent. Since t stays below 1, the value is at most 255 and fits the top byte.
      int al1 = Math.round(t1 * t1 * 255f) << 24 | c;
      int al2 = Math.round(t2 * t2 * 255f) << 24 | c;

      addVerticalQuad(wall, matrix, a.pos, b.pos, height, al1, al2);
    }
    class_286.method_43433(wall.method_60800());

    // ── Контурные линии
    class_287 lines = tessellator.method_60827(class_293.class_5596.field_29344, class_290.field_1576);
    for (int i = 0; i < size - 1; i++) {
      TrailPoint a = points.get(i);
      TrailPoint b = points.get(i + 1);
      float t = (float) i / size;
      // Both ends of a line use the alpha of its start point, so outlines fade in steps rather
      // than along each segment.
      int alpha = Math.round(t * t * 255f) << 24 | c;
      lines.method_22918(matrix, (float) a.pos.field_1352, (float) a.pos.field_1351, (float) a.pos.field_1350).method_39415(alpha);
      lines.method_22918(matrix, (float) b.pos.field_1352, (float) b.pos.field_1351, (float) b.pos.field_1350).method_39415(alpha);
    }
    GL11.glHint(GL11.GL_LINE_SMOOTH_HINT, GL11.GL_NICEST);
    // Smoothing is switched on only for this draw and switched off right after it.
    GL11.glEnable(GL11.GL_LINE_SMOOTH);
    GL11.glLineWidth(1.5f);
    class_286.method_43433(lines.method_60800());
    GL11.glDisable(GL11.GL_LINE_SMOOTH);

    // Восстановление
    RenderSystem.enableCull();
    RenderSystem.depthMask(true);
    RenderSystem.disableBlend();
  }

  private void addVerticalQuad(class_287 buf, Matrix4f mat, class_243 a, class_243 b,
                               float height, int colorA, int colorB) {
    // Vertices go bottom-a, top-a, top-b, bottom-b, walking the quad's outline so its two
    // triangles cover it without crossing.
    buf.method_22918(mat, (float) a.field_1352, (float) a.field_1351, (float) a.field_1350).method_39415(colorA);
    buf.method_22918(mat, (float) a.field_1352, (float) (a.field_1351 + height), (float) a.field_1350).method_39415(colorA);
    buf.method_22918(mat, (float) b.field_1352, (float) (b.field_1351 + height), (float) b.field_1350).method_39415(colorB);
    buf.method_22918(mat, (float) b.field_1352, (float) b.field_1351, (float) b.field_1350).method_39415(colorB);
  }

  @Override
  public void onDisable() {
    // Clearing here means the first point after re-enabling is neither compared with nor joined to
    // positions from before.
    points.clear();
    super.onDisable();
  }

  /**
   * Pairs a position with the wall-clock millisecond it was recorded, which updatePoints uses for
   * expiry.
   */
  private record TrailPoint(class_243 pos, long time) {
  }

}
