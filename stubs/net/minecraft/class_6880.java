/* Stand-in of the game, not Minecraft itself: RegistryEntry (net.minecraft.registry.entry.RegistryEntry), only what the mod calls. */
package net.minecraft;

/** A registered value with its key. */
public final class class_6880<T> {
    private final class_5321<T> key;
    private final T value;

    class_6880(class_5321<T> key, T value) {
        this.key = key;
        this.value = value;
    }

    /** of: a direct entry, a value with no registry key. */
    public static <T> class_6880<T> method_40223(T value) {
        return new class_6880<>(null, value);
    }

    public T comp_349() {
        return value;
    }

    public boolean method_40225(class_5321<T> key) {
        return this.key != null && this.key.equals(key);
    }

    @Override
    public String toString() {
        // The game prints a direct entry as Direct{value}.
        return "Reference{" + key + "=" + value + "}";
    }
}
