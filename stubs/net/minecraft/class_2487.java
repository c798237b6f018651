/* Stand-in of the game, not Minecraft itself: NbtCompound (net.minecraft.nbt.NbtCompound), only what the mod calls. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An NBT compound: values by key. A value is a Byte, Integer or String, or a compound or list; the type ids are
 * the game's (1 byte, 3 int, 8 string, 9 list, 10 compound, 99 any number).
 */
public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    static int typeOf(Object value) {
        if (value instanceof Byte) return 1;
        if (value instanceof Integer) return 3;
        if (value instanceof String) return 8;
        if (value instanceof class_2499) return 9;
        if (value instanceof class_2487) return 10;
        return 0;
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public boolean method_10573(String key, int type) {
        int actual = typeOf(entries.get(key));
        return actual == type || type == 99 && (actual == 1 || actual == 3);
    }

    public int method_10550(String key) {
        return entries.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public boolean method_10577(String key) {
        return method_10550(key) != 0;
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    public class_2499 method_10554(String key, int type) {
        return entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.elementType() == type) ? list : new class_2499();
    }

    /** putInt. */
    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    /** put: a compound or a list under the key. */
    public Object method_10566(String key, Object value) {
        return entries.put(key, value);
    }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key,
                value instanceof class_2487 c ? c.copy() : value instanceof class_2499 l ? l.copy() : value));
        return copy;
    }
}
