/* Stand-in of the game, not Minecraft itself: BipedEntityRenderState (net.minecraft.client.render.entity.state.BipedEntityRenderState), only what the mod calls. */
package net.minecraft;

/** BipedEntityRenderState. */
public class class_10034 extends class_10017 {
}
