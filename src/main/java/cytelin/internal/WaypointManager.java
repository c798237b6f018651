package cytelin.internal;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2338;

/**
 * Named waypoints, at most one per name; adding a name again moves it.
 */
public class WaypointManager {
    /**
     * Insertion order is kept, so listings follow the order names were first added. Re-adding a
     * name moves it but keeps its place.
     */
    private final Map<String, class_2338> waypoints = new LinkedHashMap<>();

    public void add1(String name, int x, int y, int z) {
        waypoints.put(name, new class_2338(x, y, z));
    }

    public void del1(String name) {
        waypoints.remove(name);
    }

    public void clear() {
        waypoints.clear();
    }

    public Map<String, class_2338> getWaypoints() {
        // This is the live map, not a copy, so changes made through it reach the manager.
        return waypoints;
    }
}
