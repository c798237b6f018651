/* Stand-in of the game, not Minecraft itself: LivingEntityRenderState (net.minecraft.client.render.entity.state.LivingEntityRenderState), only what the mod calls. */
package net.minecraft;

/** LivingEntityRenderState. */
public class class_10042 extends class_10017 {
}
