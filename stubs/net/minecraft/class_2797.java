/* Stand-in of the game, not Minecraft itself: ChatMessageC2SPacket (net.minecraft.network.packet.c2s.play.ChatMessageC2SPacket), only what the game sends. */
package net.minecraft;

/** A chat message the player sends (unsigned here). */
public record class_2797(String chatMessage) implements class_2596<class_2547> {
}
