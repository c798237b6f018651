/* Stand-in of the game, not Minecraft itself: Registry (net.minecraft.registry.Registry), only what the mod calls. */
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

/** Values by id, as the game's registries hold them. */
public class class_2378<T> {
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    /** Registers a value under minecraft:path and returns its entry. */
    class_6880<T> register(String path, T value) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        ids.put(value, id);
        return new class_6880<>(new class_5321<>(id), value);
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }
}
