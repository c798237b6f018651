/* Stand-in of the game, not Minecraft itself: SlotActionType (net.minecraft.screen.slot.SlotActionType), only what the mod calls. */
package net.minecraft;

public enum class_1713 {
    field_7790,
    field_7794,
    field_7791,
    field_7795
}
