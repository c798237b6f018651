/* Stand-in of the game, not Minecraft itself: SoundCategory (net.minecraft.sound.SoundCategory), only what the mod calls. */
package net.minecraft;

public enum class_3419 {
    field_15252,
    field_15248
}
