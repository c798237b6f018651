/*
 * On each world-render event, draws up to two range indicators around the position of field_1724,
 * chosen by the stack in mainHand and by which entries of show are enabled; both also need
 * CurrentServer.isRW(). One is a 16-block disc built from 80 segments, the other a 3-block cube.
 * Each is green when any other entry of field_1687.method_18456() is inside it and white
 * otherwise.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;

public class RenderVisuals extends ModuleBase {
    /**
     * Index 0 controls the disc and index 1 the cube, following the order of the list given to
     * create.
     */
    MultiSelectSetting show;

    public RenderVisuals() {
        show = MultiSelectSetting.create("Показывать", List.of("Анти полет | Темный пульс", "Ловушка"));
        setup(
                show
        );
    }
    @Subscribe
    public void onRender3D(RenderWorldEvent e) {
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) {
            return;
        }

        class_1799 mainHand = class_310.method_1551().field_1724.method_6047();
        // An empty stack returns before either indicator, so the cube check is skipped too.
        if (mainHand.method_7960()) {
            return;
        }

        if (mainHand.method_7909() == class_1802.field_8450 && CurrentServer.isRW() && show.isEnable(0)) {
            class_243 pos = class_310.method_1551().field_1724.method_19538();
            double radius = 16.0;
            int segments = 80;

            // The test is horizontal only: y is ignored. Example: another entry at dx 10, dz 12
            // gives 100+144=244, not above 256, so threat is true.
            boolean threat = class_310.method_1551().field_1687.method_18456().stream()
                    .filter(p -> p != class_310.method_1551().field_1724)
                    .anyMatch(p -> {
                        double dx = p.method_23317() - pos.field_1352;
                        double dz = p.method_23321() - pos.field_1350;
                        return dx * dx + dz * dz <= radius * radius;
                    });

            // The fill uses the outline's colour but with 0x1A instead of 0xFF in the top byte.
            int fill = threat ? 0x1a00FF00 : 0x1AFFFFFF;
            int outline = threat ? 0xFF00FF00 : 0xFFFFFFFF;

            // all fill quads are drawn first, then the outline on top
            for (int i = 0; i < segments; i++) {
                // Each segment spans 2π/80 radians; at i=79, end reaches 2π, so the ring closes on
                // its start point.
                double start = 2 * Math.PI * i / segments;
                double end = 2 * Math.PI * (i + 1) / segments;

                double x1 = pos.field_1352 + Math.cos(start) * radius;
                double z1 = pos.field_1350 + Math.sin(start) * radius;
                double x2 = pos.field_1352 + Math.cos(end) * radius;
                double z2 = pos.field_1350 + Math.sin(end) * radius;

                class_243 p1 = new class_243(x1, pos.field_1351, z1);
                class_243 p2 = new class_243(x2, pos.field_1351, z2);
                // p3 and p4 are both the centre, so each quad collapses to a triangle from the rim
                // edge to the middle, and together they fill the disc.
                class_243 p3 = new class_243(pos.field_1352, pos.field_1351, pos.field_1350);
                class_243 p4 = new class_243(pos.field_1352, pos.field_1351, pos.field_1350);

                WorldShapes.drawQuad(p1, p2, p3, p4, fill, false);
            }
            for (int i = 0; i < segments; i++) {
                double start = 2 * Math.PI * i / segments;
                double end = 2 * Math.PI * (i + 1) / segments;

                double x1 = pos.field_1352 + Math.cos(start) * radius;
                double z1 = pos.field_1350 + Math.sin(start) * radius;
                double x2 = pos.field_1352 + Math.cos(end) * radius;
                double z2 = pos.field_1350 + Math.sin(end) * radius;

                class_243 p1 = new class_243(x1, pos.field_1351, z1);
                class_243 p2 = new class_243(x2, pos.field_1351, z2);

                WorldShapes.drawLine(p1, p2, outline, 2f, false);
            }
        }
        // The stack is read again here rather than taken from mainHand; this check does not depend
        // on the disc branch.
        if (class_310.method_1551().field_1724.method_6047().method_7909() == class_1802.field_8207 && CurrentServer.isRW() && show.isEnable(1)) {
            class_243 pos = class_310.method_1551().field_1724.method_19538();

            double radius = 3.0;
            // The cube has side 3, is centred horizontally on pos and rises from pos's y. Example:
            // pos (100.5,64,200.5) gives x 99..102, y 64..67, z 199..202.
            double x = pos.field_1352 - radius / 2;
            double y = pos.field_1351;
            double z = pos.field_1350 - radius / 2;

            class_238 trapBox = new class_238(x, y, z, x + radius, y + radius, z + radius);

            // Each other entry counts by its method_19538 point alone, tested with method_1006
            // against trapBox.
            boolean threat = class_310.method_1551().field_1687.method_18456().stream()
                    .filter(other -> other != class_310.method_1551().field_1724)
                    .anyMatch(other -> trapBox.method_1006(other.method_19538()));

            int color = threat ? 0xFF00FF00 : 0xFFFFFFFF;

            WorldShapes.drawBox(trapBox, color, 2f, true, true, false);
        }
    }
}
