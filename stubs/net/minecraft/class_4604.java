/* Stand-in of the game, not Minecraft itself: Frustum (net.minecraft.client.render.Frustum), only what the mod calls. */
package net.minecraft;

/** Frustum: only passed through to the mod's hooks. */
public class class_4604 {
}
