/* Stand-in of the game, not Minecraft itself: FoodComponent (net.minecraft.component.type.FoodComponent), only what the mod calls. */
package net.minecraft;

public record class_4174(int nutrition, float saturation, boolean canAlwaysEat) {
}
