/* Stand-in of the game, not Minecraft itself: Packet (net.minecraft.network.packet.Packet), only what the mod calls. */
package net.minecraft;

/** A packet for a listener of type T. */
public interface class_2596<T extends class_2547> {
    /** apply: hands the packet to its listener (packets the client only sends do nothing here). */
    default void apply(T listener) {
    }
}
