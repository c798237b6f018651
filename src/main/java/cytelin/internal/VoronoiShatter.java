/*
 * Builds a set of rectangles in unit coordinates and draws them textured, stretched over a given
 * screen area. genCuts scatters random seed points plus the four corners and checks a 51 by 51
 * grid of sample positions. For each sample it records an edge from the sample to the circumcenter
 * of its three nearest seeds. A random subset of those edges then becomes one rectangle per edge,
 * anchored at the edge midpoint. render builds the pieces lazily on first use and draws each
 * four-vertex group with texture coordinates equal to its positions.
 */
package cytelin.internal;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import net.minecraft.class_10142;
import net.minecraft.class_241;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_4587;

/**
 * Генератор разрушения на основе точек Вороного
 * Создает прямоугольные осколки вокруг найденных ребер
 */
public class VoronoiShatter {
    /**
     * A flat list holding four consecutive entries per piece; render reads it in steps of four.
     */
    private final ArrayList<Vertex> vertices = new ArrayList<>();
    /**
     * Edges are kept after genCuts and reordered in place by the shuffle.
     */
    private final ArrayList<Edge> edges = new ArrayList<>();
    /**
     * No seed is given, so each instance produces a different layout.
     */
    private final Random random = new Random();

    // Настройки генерации
    private int minPieces = 5;
    private int maxPieces = 15;
    private float minPieceSize = 0.1f;
    private float maxPieceSize = 0.4f;

    public VoronoiShatter setPiecesRange(int min, int max) {
        // Clamps the range so minimum is at least 1 and maximum at least minimum;
        // setPiecesRange(0, -3) gives exactly 1 piece.
        this.minPieces = Math.max(1, min);
        this.maxPieces = Math.max(minPieces, max);
        return this;
    }

    public VoronoiShatter setPieceSizeRange(float min, float max) {
        // Same clamping with a floor of 0.01; the maximum is raised to the minimum when it is
        // smaller.
        this.minPieceSize = Math.max(0.01f, min);
        this.maxPieceSize = Math.max(minPieceSize, max);
        return this;
    }

    public VoronoiShatter genCuts() {
        // Both lists are cleared so that a second call replaces the pieces instead of adding to
        // them.
        vertices.clear();
        edges.clear();

        // Генерируем случайные опорные точки Вороного
        int pointCount = 8 + random.nextInt(10); // 8-17 точек
        ArrayList<class_241> points = new ArrayList<>();

        for (int i = 0; i < pointCount; i++) {
            points.add(new class_241(
                    random.nextFloat(),
                    random.nextFloat()
            ));
        }

        // Добавляем угловые точки
        points.add(new class_241(0, 0));
        // Together with the random seeds this gives 12 to 21 points, so three nearest points can
        // always be found.
        points.add(new class_241(0, 1));
        points.add(new class_241(1, 0));
        points.add(new class_241(1, 1));

        // Создаем ребра по диаграмме Вороного
        createVoronoiDiagram(points);

        // Строим осколки по ребрам
        splitVoronoiRegions();

        return this;
    }

    private void createVoronoiDiagram(ArrayList<class_241> points) {
        // Простая аппроксимация диаграммы Вороного
        // Для каждого узла сетки находим три ближайшие точки

        int res = 50; // Разрешение сетки для аппроксимации

        // Inclusive bounds give 51 samples per axis, 2601 in all, covering both 0 and 1.
        for (int y = 0; y <= res; y++) {
            for (int x = 0; x <= res; x++) {
                float px = (float) x / res;
                float py = (float) y / res;

                // Находим ближайшие точки
                class_241 closest = null, closest2 = null, closest3 = null;
                // Squared distances are compared, which keeps the same order without square roots.
                float minDist = Float.MAX_VALUE;
                float minDist2 = Float.MAX_VALUE;
                float minDist3 = Float.MAX_VALUE;

                for (class_241 p : points) {
                    float dist = (px - p.field_1343) * (px - p.field_1343) +
                            (py - p.field_1342) * (py - p.field_1342);

                    // Keeps a sorted top three: a new nearest point pushes the old first and
                    // second down one slot each, and the old third is dropped.
                    if (dist < minDist) {
                        minDist3 = minDist2;
                        closest3 = closest2;
                        minDist2 = minDist;
                        closest2 = closest;
                        minDist = dist;
                        closest = p;
                    } else if (dist < minDist2) {
                        minDist3 = minDist2;
                        closest3 = closest2;
                        minDist2 = dist;
                        closest2 = p;
                    } else if (dist < minDist3) {
                        minDist3 = dist;
                        closest3 = p;
                    }
                }

                // Если найдены три ближайшие точки
                if (closest != null && closest2 != null && closest3 != null) {
                    // Добавляем вершину Вороного (центр описанной окружности)
                    class_241 center = circumcenter(closest, closest2, closest3);
                    // Keeps the edge only when the circumcenter lies within squared distance 1 of
                    // the nearest seed, so distant centers from nearly collinear seeds are
                    // dropped.
                    if (center != null && (center.field_1343 - closest.field_1343) * (center.field_1343 - closest.field_1343) +
                            (center.field_1342 - closest.field_1342) * (center.field_1342 - closest.field_1342) < 1.0f) {
                        // Runs from the grid sample to the circumcenter; only its midpoint is used
                        // later.
                        edges.add(new Edge(new class_241(px, py), center));
                    }
                }
            }
        }
    }

    /**
     * Example: a (0,0), b (1,0), c (0,1) give d = 2, ux = 1/2 and uy = 1/2, so the center is (0.5,
     * 0.5).
     */
    private class_241 circumcenter(class_241 a, class_241 b, class_241 c) {
        // Вычисление центра описанной окружности
        float d = 2 * (a.field_1343 * (b.field_1342 - c.field_1342) + b.field_1343 * (c.field_1342 - a.field_1342) + c.field_1343 * (a.field_1342 - b.field_1342));

        // An exact zero also occurs when two of the points coincide; the caller skips the sample.
        if (d == 0) return null; // Точки коллинеарны

        float ux = ((a.field_1343 * a.field_1343 + a.field_1342 * a.field_1342) * (b.field_1342 - c.field_1342) +
                (b.field_1343 * b.field_1343 + b.field_1342 * b.field_1342) * (c.field_1342 - a.field_1342) +
                (c.field_1343 * c.field_1343 + c.field_1342 * c.field_1342) * (a.field_1342 - b.field_1342)) / d;

        float uy = ((a.field_1343 * a.field_1343 + a.field_1342 * a.field_1342) * (c.field_1343 - b.field_1343) +
                (b.field_1343 * b.field_1343 + b.field_1342 * b.field_1342) * (a.field_1343 - c.field_1343) +
                (c.field_1343 * c.field_1343 + c.field_1342 * c.field_1342) * (b.field_1343 - a.field_1343)) / d;

        return new class_241(ux, uy);
    }

    /**
     * Each of minPieces to maxPieces randomly chosen edges yields one rectangle anchored at the
     * edge midpoint and reaching toward larger x
     * and y. u and v equal x and y, so a piece shows the part of the texture it covers.
     */
    private void splitVoronoiRegions() {
        // Создаем осколки на основе ребер Вороного
        int pieceCount = Math.min(edges.size(), minPieces + random.nextInt(maxPieces - minPieces + 1));
        // The shuffle makes the leading subList a random choice of edges.
        Collections.shuffle(edges, random);
        for (Edge edge : edges.subList(0, pieceCount)) {
            // A circumcenter can lie outside the unit square, so a midpoint, and the piece's
            // positions and texture coordinates, can fall outside 0 to 1.
            float midX = (edge.start.field_1343 + edge.end.field_1343) / 2.0f;
            float midY = (edge.start.field_1342 + edge.end.field_1342) / 2.0f;

            // Добавляем небольшую случайность к размеру осколка
            float pieceWidth = Math.max(minPieceSize, Math.min(maxPieceSize, random.nextFloat() * (maxPieceSize - minPieceSize) + minPieceSize));
            float pieceHeight = Math.max(minPieceSize, Math.min(maxPieceSize, random.nextFloat() * (maxPieceSize - minPieceSize) + minPieceSize));

            // Создаем четырехугольник (не обязательно идеально квадратный)
            vertices.add(new Vertex(midX, midY, midX, midY));
            vertices.add(new Vertex(midX, midY + pieceHeight, midX, midY + pieceHeight));
            vertices.add(new Vertex(midX + pieceWidth, midY + pieceHeight, midX + pieceWidth, midY + pieceHeight));
            vertices.add(new Vertex(midX + pieceWidth, midY, midX + pieceWidth, midY));
        }
    }

    public void render(class_4587 matrices, float x, float y, float width, float height, class_2960 identifier) {
        // Pieces are built only on the first render; later calls reuse them until genCuts runs
        // again.
        if (vertices.isEmpty())
            genCuts();

        RenderSystem.setShader(class_10142.field_53880);
        // Binds the given texture to slot 0 for the quads drawn below.
        RenderSystem.setShaderTexture(0, identifier);

        class_287 builder = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_1575);
        // Applies an (x, y) offset that is reversed with (-x, -y) after the loop.
        matrices.method_46416(x, y, 0);

        // Safe to step by four because every piece adds exactly four vertices.
        for (int i = 0; i < vertices.size(); i += 4) {
            Vertex p1 = vertices.get(i);
            Vertex p2 = vertices.get(i + 1);
            Vertex p3 = vertices.get(i + 2);
            Vertex p4 = vertices.get(i + 3);

            // Рендерим четырехугольник
            builder.method_22918(matrices.method_23760().method_23761(), p1.x * width, p1.y * height, 0f).method_22913(p1.u, p1.v).method_1336(1, 1, 1, 1);
            // Positions scale by width and height, so x 0.5 with width 200 lands 100 units from
            // the offset; texture coordinates stay unscaled.
            builder.method_22918(matrices.method_23760().method_23761(), p2.x * width, p2.y * height, 0f).method_22913(p2.u, p2.v).method_1336(1, 1, 1, 1);
            builder.method_22918(matrices.method_23760().method_23761(), p3.x * width, p3.y * height, 0f).method_22913(p3.u, p3.v).method_1336(1, 1, 1, 1);
            builder.method_22918(matrices.method_23760().method_23761(), p4.x * width, p4.y * height, 0f).method_22913(p4.u, p4.v).method_1336(1, 1, 1, 1);
        }

        matrices.method_46416(-x, -y, 0);
        // Vertices were already transformed as they were added, so they are submitted after the
        // offset is reversed.
        class_286.method_43437(builder.method_60800());
    }

    /**
     * u and v always equal x and y here, so each piece samples the part of the texture it covers.
     */
    record Vertex(float x, float y, float u, float v) {}
    record Edge(class_241 start, class_241 end) {}
}
