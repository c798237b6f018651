/* Stand-in of the game, not Minecraft itself: EntityPose (net.minecraft.entity.EntityPose), only what the mod calls. */
package net.minecraft;

public enum class_4050 {
    STANDING,
    CROUCHING
}
