/* Stand-in of the game, not Minecraft itself: PacketListener (net.minecraft.network.listener.PacketListener), only what the mod calls. */
package net.minecraft;

/** Something packets are applied to. */
public interface class_2547 {
}
