/* Stand-in of the game, not Minecraft itself: Hand (net.minecraft.util.Hand), only what the mod calls. */
package net.minecraft;

public enum class_1268 {
    field_5808,
    field_5810
}
