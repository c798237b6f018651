/* Stand-in of the game, not Minecraft itself: ProjectileUtil (net.minecraft.entity.projectile.ProjectileUtil), only what the mod calls. */
package net.minecraft;

import java.util.function.Predicate;

public class class_1675 {
    /** The nearest entity in the box, matching the predicate, that the segment from start to end passes through. */
    public static class_3966 method_18075(class_1297 entity, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, double maxDistanceSquared) {
        double best = maxDistanceSquared;
        class_3966 result = null;
        // The caller itself is not left out here unless the predicate does so; the game skips it.
        for (class_1297 other : entity.world.method_8390(class_1297.class, box, predicate)) {
            class_243 hit = clip(other.method_5829(), start, end);
            if (hit != null) {
                double distance = start.method_1025(hit);
                if (distance < best) {
                    best = distance;
                    result = new class_3966(other, hit);
                }
            }
        }
        return result;
    }

    /** Where the segment enters the box, or null if it misses it. */
    private static class_243 clip(class_238 box, class_243 start, class_243 end) {
        double[] min = {box.field_1323, box.field_1322, box.field_1321};
        double[] max = {box.field_1320, box.field_1325, box.field_1324};
        double[] from = {start.field_1352, start.field_1351, start.field_1350};
        double[] delta = {end.field_1352 - from[0], end.field_1351 - from[1], end.field_1350 - from[2]};
        double enter = 0.0;
        double exit = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0E-9) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) {
                    return null;
                }
            } else {
                double t1 = (min[axis] - from[axis]) / delta[axis];
                double t2 = (max[axis] - from[axis]) / delta[axis];
                enter = Math.max(enter, Math.min(t1, t2));
                exit = Math.min(exit, Math.max(t1, t2));
            }
        }
        return enter <= exit ? start.method_35590(end, enter) : null;
    }
}
