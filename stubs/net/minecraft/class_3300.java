/* Stand-in of the game, not Minecraft itself: ResourceManager (net.minecraft.resource.ResourceManager), only what the mod calls. */
package net.minecraft;

import java.net.URL;
import java.util.Optional;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;

/**
 * Reads assets/&lt;namespace&gt;/&lt;path&gt; from the classpath (the mod jar and whatever else is on it), the way the
 * game's resource manager sees the mod's assets through Fabric's resource loader.
 */
public class class_3300 {

    /** getResource: the resource for this id, or empty when no such file is on the classpath. */
    public Optional<class_3298> method_14486(class_2960 id) {
        URL url = class_3300.class.getClassLoader().getResource("assets/" + id.method_12836() + "/" + id.method_12832());
        return url == null ? Optional.empty() : Optional.of(new class_3298(url));
    }

    /**
     * A resource reload, done at once: runs the reload listeners registered through Fabric's
     * ResourceManagerHelper for the client resources. The stand-in game calls this at start and on each reload;
     * the returned reload is complete and rethrows a listener's failure from method_18849.
     */
    public class_4011 reload() {
        RuntimeException failure = null;
        try {
            ResourceManagerHelper.runReloadListeners(class_3264.field_14188, this);
        } catch (RuntimeException e) {
            failure = e;
        }
        RuntimeException thrown = failure;
        return new class_4011() {
            @Override
            public boolean method_18787() {
                return true;
            }

            @Override
            public void method_18849() {
                if (thrown != null) {
                    throw thrown;
                }
            }
        };
    }
}
