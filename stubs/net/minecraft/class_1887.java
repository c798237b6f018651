/* Stand-in of the game, not Minecraft itself: Enchantment (net.minecraft.enchantment.Enchantment), only what the mod calls. */
package net.minecraft;

public class class_1887 {
}
