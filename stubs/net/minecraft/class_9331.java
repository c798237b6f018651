/* Stand-in of the game, not Minecraft itself: ComponentType (net.minecraft.component.ComponentType), only what the mod calls. */
package net.minecraft;

/** The type of a data component a stack can carry. */
public final class class_9331<T> {
    private final String id;

    class_9331(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
