/* Stand-in of the game, not Minecraft itself: WorldRenderer (net.minecraft.client.render.WorldRenderer), only what the mod calls. */
package net.minecraft;

/** WorldRenderer: the world is not drawn here. */
public class class_761 {
}
