/* Stand-in of the game, not Minecraft itself: ResourceReload (net.minecraft.resource.ResourceReload), only what the mod calls. */
package net.minecraft;

/** A resource reload in progress (class_3300.reload() gives one that is already complete). */
public interface class_4011 {
    /** isComplete. */
    boolean method_18787();

    /** throwException: rethrows what the reload failed with, if anything. */
    void method_18849();
}
