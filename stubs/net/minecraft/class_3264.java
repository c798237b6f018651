/* Stand-in of the game, not Minecraft itself: ResourceType (net.minecraft.resource.ResourceType), only what the mod calls. */
package net.minecraft;

public enum class_3264 {
    /** CLIENT_RESOURCES: the assets/ tree. */
    field_14188
}
