/* Stand-in of the game, not Minecraft itself: ScoreboardDisplaySlot (net.minecraft.scoreboard.ScoreboardDisplaySlot), only what the mod calls. */
package net.minecraft;

public enum class_8646 {
    field_45157
}
