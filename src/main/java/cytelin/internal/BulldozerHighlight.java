/*
 * On each world-render event, reads the stack in tool for two kinds of marker and, if either is
 * present and the current hit result is a block hit, outlines the block volume tied to that marker
 * in the configured color. Markers come from NBT (the megabulldozer boolean, a PublicBukkitValues
 * int equal to 2) and from lore lines, and all are OR-ed together. When both flags end up set, the
 * mega sizes win. The box is spanned by two axes chosen from the hit face plus a depth running
 * opposite that face.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_239;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_310;
import net.minecraft.class_3965;

public class BulldozerHighlight extends ModuleBase {
    private final ColorSetting color = new ColorSetting("Color");

    public BulldozerHighlight() {
        setup(color);
    }

    @Subscribe
    public void onWorldRender(RenderWorldEvent event) {
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) return;
        class_1799 tool = class_310.method_1551().field_1724.method_6047();
        if (tool == null || tool.method_7960()) return;

        boolean isMegaBulldozer = false;
        boolean isBuldozer = false;

        // Only stacks passing method_7942 are inspected; any other stack leaves both flags false
        // and leaves at the check below.
        if (tool.method_7942()) {
            class_2487 nbt = NbtUtil.getNBT(tool);
            if (nbt == null) return;
            if (nbt.method_10577("megabulldozer"))
                isMegaBulldozer = true;

            // NBT type id 10 is a compound; below, 9 is a list and 8 a string, so Lore must be a
            // list of strings to be scanned.
            if (nbt.method_10573("PublicBukkitValues", 10)) {
                class_2487 publicBukkitValues = nbt.method_10562("PublicBukkitValues");
                // Only the exact value 2 sets the flag; any other value leaves it to the lore
                // scan.
                if (publicBukkitValues.method_10545("wildenchants:bulldozer") && publicBukkitValues.method_10550("wildenchants:bulldozer") == 2) {
                    isBuldozer = true;
                }
            }

            if (nbt.method_10573("display", 10)) {
                class_2487 display = nbt.method_10562("display");
                if (display.method_10573("Lore", 9)) {
                    class_2499 loreList = display.method_10554("Lore", 8);

                    // Each lore line is tested for both substrings, so one line can set both
                    // flags.
                    for (int i = 0; i < loreList.size(); i++) {
                        String line = loreList.method_10608(i);
                        if (line.contains("Мега-бульдозер")) {
                            isMegaBulldozer = true;
                        }
                        if (line.contains("Бур 2")) {
                            isBuldozer = true;
                        }
                    }
                }
            }
        }

        if (!isMegaBulldozer && !isBuldozer) return;

        if (class_310.method_1551().field_1765 instanceof class_3965 blockHit) {
            if (blockHit.method_17783() != class_239.class_240.field_1332) return;

            class_2338 center = blockHit.method_17777();
            class_2350 face = blockHit.method_17780();

            // Mega gives a 9x9 face (2*4+1) five blocks deep; plain gives a 3x3 face two blocks
            // deep.
            int range = isMegaBulldozer ? 4 : 1;
            int depth = isMegaBulldozer ? 5 : 2;

            class_2382 dir1, dir2;

            // Each pair of face constants picks the two unit axes that span the square of the box;
            // any other value falls back to x and y.
            switch (face) {
                case field_11033:
                case field_11036:
                    dir1 = new class_2382(1, 0, 0);
                    dir2 = new class_2382(0, 0, 1);
                    break;
                case field_11035:
                case field_11043:
                    dir1 = new class_2382(1, 0, 0);
                    dir2 = new class_2382(0, 1, 0);
                    break;
                case field_11039:
                case field_11034:
                    dir1 = new class_2382(0, 0, 1);
                    dir2 = new class_2382(0, 1, 0);
                    break;
                default:
                    dir1 = new class_2382(1, 0, 0);
                    dir2 = new class_2382(0, 1, 0);
            }

            // The face's offset is negated, so depth runs opposite the face direction, starting
            // from center itself.
            class_2382 away = new class_2382(-face.method_10148(), -face.method_10164(), -face.method_10165());

            // Example: center (10,64,10), dir1 (1,0,0), dir2 (0,0,1), away (0,-1,0), range 1,
            // depth 2 gives corner1 (9,64,9) and corner2 (11,63,11).
            class_2338 corner1 = center.method_10069(
                    -range * dir1.method_10263() + -range * dir2.method_10263(),
                    -range * dir1.method_10264() + -range * dir2.method_10264(),
                    -range * dir1.method_10260() + -range * dir2.method_10260()
            );
            class_2338 corner2 = center.method_10069(
                    range * dir1.method_10263() + range * dir2.method_10263() + away.method_10263() * (depth - 1),
                    range * dir1.method_10264() + range * dir2.method_10264() + away.method_10264() * (depth - 1),
                    range * dir1.method_10260() + range * dir2.method_10260() + away.method_10260() * (depth - 1)
            );

            // Corners may be out of order along the away axis (63 below 64 in the example), so
            // each axis is normalised with min and max.
            int minX = Math.min(corner1.method_10263(), corner2.method_10263());
            int minY = Math.min(corner1.method_10264(), corner2.method_10264());
            int minZ = Math.min(corner1.method_10260(), corner2.method_10260());
            int maxX = Math.max(corner1.method_10263(), corner2.method_10263());
            int maxY = Math.max(corner1.method_10264(), corner2.method_10264());
            int maxZ = Math.max(corner1.method_10260(), corner2.method_10260());

            // Max sides get +1 so the box reaches the far edge of the last block: the example
            // becomes x 9..12, y 63..65, z 9..12, a 3x2x3 volume.
            class_238 box = new class_238(minX, minY, minZ, maxX + 1, maxY + 1, maxZ + 1);
            WorldShapes.drawBox(box, color.getColor().getRGB(), 3f, true, true, false);
        }
    }
}
