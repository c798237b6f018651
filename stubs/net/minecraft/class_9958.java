/* Stand-in of the game, not Minecraft itself: Fog (net.minecraft.client.render.Fog), only what the mod calls. */
package net.minecraft;

/** Fog: where it starts and ends, in blocks from the camera, and its colour. */
public record class_9958(float start, float end, float red, float green, float blue, float alpha) {
}
