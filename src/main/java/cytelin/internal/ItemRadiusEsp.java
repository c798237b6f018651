package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_310;

public class ItemRadiusEsp extends ModuleBase {
    MultiSelectSetting show = MultiSelectSetting.create("Показывать",
            List.of("Дезориентацию", "Явную пыль", "Трапка", "Огненный смерч", "Божья аура"));

    public ItemRadiusEsp() {
        setup(show);
    }

    @Subscribe
    public void onRender3D(RenderWorldEvent event) {
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null)
            return;

        class_1799 stack = class_310.method_1551().field_1724.method_6047();

        if (stack.method_7960())
            return;

        class_2487 nbt = NbtUtil.getNBT(stack);

        if (nbt == null)
            return;

        // 10 is the compound tag type
        if (!nbt.method_10573("PublicBukkitValues", 10))
            return;

        class_1792 item = stack.method_7909();

        class_243 vector = class_310.method_1551().field_1724.method_30950(event.getPartialTicks());

        double y = vector.field_1351;

        boolean isAnyPlayerNear = class_310.method_1551().field_1687.method_18456().stream()
                .filter(x -> x != class_310.method_1551().field_1724)
                .anyMatch(x -> x.method_5649(vector.field_1352, vector.field_1351, vector.field_1350) <= 100);

        if (item == class_1802.field_8449 && show.isEnable(0))
            drawCircle(vector.field_1352, vector.field_1350, y, 10, isAnyPlayerNear);

        if (item == class_1802.field_8479 && show.isEnable(1))
            drawCircle(vector.field_1352, vector.field_1350, y, 10, isAnyPlayerNear);

        if (item == class_1802.field_8814 && show.isEnable(3))
            drawCircle(vector.field_1352, vector.field_1350, y, 10, isAnyPlayerNear);

        if (item == class_1802.field_8614 && show.isEnable(4))
            drawCircle(vector.field_1352, vector.field_1350, y, 2, isAnyPlayerNear);

        if (item == class_1802.field_22021 && show.isEnable(2)) {
            double x = Math.floor(vector.field_1352) - 1;
            y = Math.floor(vector.field_1351);
            double z = Math.floor(vector.field_1350) - 1;

            class_238 b = new class_238(x, y, z, x + 3, y + 3, z + 3);

            WorldShapes.drawBox(b,
                    class_310.method_1551().field_1687.method_18456().stream()
                            .filter(r -> r != class_310.method_1551().field_1724)
                            .anyMatch(r -> b.method_1006(r.method_19538())) ? 0xFF00FF00 : 0xFFFFFFFF,
                    2f, true, true, false);
        }

    }

    private static int SEGMENTS;
    private static final double[] COS = new double[80];
    private static final double[] SIN = new double[80];
    static {
        for (int i = 0; i < 80; i++) {
            double angle = 2 * Math.PI * i / 80;
            COS[i] = Math.cos(angle);
            SIN[i] = Math.sin(angle);
        }
    }

    private void drawCircle(double cx, double cz, double y, double radius, boolean close) {
        int color = close ? 0xFF00FF00 : 0xFFFFFFFF;

        double prevX = cx + radius * COS[80 - 1];
        double prevZ = cz + radius * SIN[80 - 1];

        for (int i = 0; i < 80; i++) {
            double x = cx + radius * COS[i];
            double z = cz + radius * SIN[i];

            WorldShapes.drawLine(new class_243(prevX, y, prevZ),
                    new class_243(x, y, z),
                    color, 2, false);

            prevX = x;
            prevZ = z;
        }
    }
}
