/* Stand-in of the game, not Minecraft itself: Item (net.minecraft.item.Item), only what the mod calls. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** An item: its id, how far it can be damaged, the slot it is worn in (armour), and the components its stacks start with. */
public class class_1792 {
    private final String id;
    private int maxDamage;
    private class_1304 equipmentSlot;
    final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1792(String id) {
        this.id = id;
    }

    /** Stacks of this item can be eaten (they have the food component). */
    class_1792 food() {
        components.put(class_9334.field_50075, Boolean.TRUE);
        return this;
    }

    class_1792 potion() {
        components.put(class_9334.field_49651, new class_1844(null, java.util.List.of()));
        return this;
    }

    class_1792 maxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    /** Armour worn in the slot, damaged at most maxDamage. */
    class_1792 armor(class_1304 slot, int maxDamage) {
        this.equipmentSlot = slot;
        return maxDamage(maxDamage);
    }

    /** The slot the item is worn in, or null for an item that is not worn. */
    public class_1304 equipmentSlot() {
        return equipmentSlot;
    }

    int getMaxDamage() {
        return maxDamage;
    }

    String getTranslationKey() {
        return "item.minecraft." + id;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public String toString() {
        return id;
    }
}
