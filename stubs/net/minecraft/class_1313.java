/* Stand-in of the game, not Minecraft itself: MovementType (net.minecraft.entity.MovementType), only what the mod calls. */
package net.minecraft;

public enum class_1313 {
    field_6308
}
