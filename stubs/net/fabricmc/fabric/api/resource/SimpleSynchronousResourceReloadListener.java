/* Stand-in of Fabric API, not Fabric itself: SimpleSynchronousResourceReloadListener (fabric-resource-loader-v0), only what the mod calls. */
package net.fabricmc.fabric.api.resource;

import net.minecraft.class_2960;
import net.minecraft.class_3300;

/** A reload listener with an id, run on each resource reload with the reloaded resource manager. */
public interface SimpleSynchronousResourceReloadListener {
    class_2960 getFabricId();

    /** reload(ResourceManager). */
    void method_14491(class_3300 manager);
}
