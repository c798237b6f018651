/* Stand-in of the game, not Minecraft itself: RegistryKey (net.minecraft.registry.RegistryKey), only what the mod calls. */
package net.minecraft;

/** The id of a registered value. */
public final class class_5321<T> {
    private final class_2960 value;

    class_5321(class_2960 value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the id only; the game's keys also carry their registry.
        return o instanceof class_5321<?> other && value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
