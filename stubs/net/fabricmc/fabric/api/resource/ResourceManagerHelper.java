/* Stand-in of Fabric API, not Fabric itself: ResourceManagerHelper (fabric-resource-loader-v0), only what the mod calls. */
package net.fabricmc.fabric.api.resource;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_3264;
import net.minecraft.class_3300;

/**
 * Keeps the reload listeners registered for each resource type. The stand-in game runs them with
 * {@link #runReloadListeners} on each resource reload (class_3300.reload() does), once at start.
 */
public final class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> HELPERS = new EnumMap<>(class_3264.class);

    private final List<SimpleSynchronousResourceReloadListener> listeners = new CopyOnWriteArrayList<>();

    private ResourceManagerHelper() {
    }

    public static synchronized ResourceManagerHelper get(class_3264 type) {
        return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    public void registerReloadListener(SimpleSynchronousResourceReloadListener listener) {
        // Ids are not checked here: a repeated id is added again, where Fabric skips it.
        listeners.add(listener);
    }

    /** Runs every listener registered for this type, in registration order, with the reloaded manager. */
    public static void runReloadListeners(class_3264 type, class_3300 manager) {
        for (SimpleSynchronousResourceReloadListener listener : get(type).listeners) {
            listener.method_14491(manager);
        }
    }
}
