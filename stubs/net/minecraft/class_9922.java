/* Stand-in of the game, not Minecraft itself: ObjectAllocator (net.minecraft.client.util.ObjectAllocator), only what the mod calls. */
package net.minecraft;

/** ObjectAllocator: only passed through to the mod's hooks. */
public interface class_9922 {
}
