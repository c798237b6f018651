/* Stand-in of the game, not Minecraft itself: ProjectionType (com.mojang.blaze3d.systems.ProjectionType), only what the mod calls. */
package net.minecraft;

/** ProjectionType. */
public enum class_10366 {
    /** PERSPECTIVE. */
    field_54953
}
