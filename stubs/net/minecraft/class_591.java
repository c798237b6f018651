/* Stand-in of the game, not Minecraft itself: PlayerEntityModel (net.minecraft.client.render.entity.model.PlayerEntityModel), only what the mod calls. */
package net.minecraft;

/** PlayerEntityModel. */
public class class_591 extends class_572<class_10055> {
}
