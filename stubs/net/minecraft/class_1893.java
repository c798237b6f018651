/* Stand-in of the game, not Minecraft itself: Enchantments (net.minecraft.enchantment.Enchantments), only what the mod calls. */
package net.minecraft;

public class class_1893 {
    public static final class_5321<class_1887> field_9108 = new class_5321<>(class_2960.method_60655("minecraft", "multishot"));
}
