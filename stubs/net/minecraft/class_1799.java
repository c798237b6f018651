/* Stand-in of the game, not Minecraft itself: ItemStack (net.minecraft.item.ItemStack), only what the mod calls. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** A stack: its item, count, damage and data components (starting from the item's). */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.AIR, 0);

    private final class_1792 item;
    private final int count;
    private int damage;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
        this.components = new HashMap<>(item.components);
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        // Damage is kept in a field here rather than as a component, so stacks that differ only in
        // damage compare equal, unlike in the game.
        return a.item == b.item && a.components.equals(b.components);
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public boolean method_7960() {
        return item == class_1802.AIR || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    public class_2561 method_7964() {
        // This always gives the item's name, because a custom name component is not looked at as
        // it is in the game.
        return class_2561.method_43469(item.getTranslationKey());
    }

    public boolean method_7963() {
        return item.getMaxDamage() > 0;
    }

    public int method_7919() {
        return damage;
    }

    /** Wear, as using the item (or being hit in it) adds. */
    public void setDamage(int damage) {
        // The value is stored as given, without the game's clamping to the range from zero to the
        // maximum damage.
        this.damage = damage;
    }

    public int method_7936() {
        return item.getMaxDamage();
    }

    public boolean method_7942() {
        class_9304 enchantments = method_57824(class_9334.field_49633);
        return enchantments != null && !enchantments.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    /** set: gives this stack a component's value (a potion's contents, ...); returns the old value. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value != null ? value : fallback;
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
