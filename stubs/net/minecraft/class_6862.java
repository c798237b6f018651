/* Stand-in of the game, not Minecraft itself: TagKey (net.minecraft.registry.tag.TagKey), only what the mod calls. */
package net.minecraft;

/** A named tag of registered things. */
public final class class_6862 {
    private final String id;

    class_6862(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // The game prints a TagKey as TagKey[registry / id].
        return "#minecraft:" + id;
    }
}
