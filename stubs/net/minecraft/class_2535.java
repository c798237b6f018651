/* Stand-in of the game, not Minecraft itself: ClientConnection (net.minecraft.network.ClientConnection), only what the mod calls. */
package net.minecraft;

/** The connection to a server; there is none here, so nothing goes over it. */
public class class_2535 {
}
