/* Stand-in of the game, not Minecraft itself: ItemEnchantmentsComponent (net.minecraft.component.type.ItemEnchantmentsComponent), only what the mod calls. */
package net.minecraft;

import java.util.Map;
import java.util.Set;

/** Enchantments of a stack with their levels. */
public class class_9304 {
    public static final class_9304 field_49385 = new class_9304(Map.of());

    private final Map<class_6880<class_1887>, Integer> enchantments;

    public class_9304(Map<class_6880<class_1887>, Integer> enchantments) {
        this.enchantments = enchantments;
    }

    public Set<class_6880<class_1887>> method_57534() {
        return enchantments.keySet();
    }

    public int method_57536(class_6880<class_1887> enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    boolean isEmpty() {
        return enchantments.isEmpty();
    }
}
