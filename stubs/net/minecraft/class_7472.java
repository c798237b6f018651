/* Stand-in of the game, not Minecraft itself: CommandExecutionC2SPacket (net.minecraft.network.packet.c2s.play.CommandExecutionC2SPacket), only what the game sends. */
package net.minecraft;

/** A command the player runs, without its leading slash. */
public record class_7472(String command) implements class_2596<class_2547> {
}
