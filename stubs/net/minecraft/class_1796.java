/* Stand-in of the game, not Minecraft itself: ItemCooldownManager (net.minecraft.entity.player.ItemCooldownManager), only what the mod calls. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Cooldowns by group (an item's id), counted in this manager's own ticks. */
public class class_1796 {
    public final Map<class_2960, class_1797> field_8024 = new HashMap<>();
    public int field_8025;

    public boolean method_7904(class_1799 stack) {
        return field_8024.containsKey(method_62836(stack));
    }

    public class_2960 method_62836(class_1799 stack) {
        return class_2960.method_60655("minecraft", stack.method_7909().toString());
    }

    /** Puts the stack's group on cooldown for the given ticks. */
    public void set(class_1799 stack, int duration) {
        field_8024.put(method_62836(stack), new class_1797(field_8025 + duration));
    }

    void tick() {
        field_8025++;
        field_8024.values().removeIf(entry -> entry.comp_3084 <= field_8025);
    }

    /** A cooldown's end tick. */
    public static class class_1797 {
        public final int comp_3084;

        public class_1797(int endTick) {
            this.comp_3084 = endTick;
        }
    }
}
