/* Stand-in of the game, not Minecraft itself: PlayerEntityRenderState (net.minecraft.client.render.entity.state.PlayerEntityRenderState), only what the mod calls. */
package net.minecraft;

/** PlayerEntityRenderState. */
public class class_10055 extends class_10034 {
    /** name. */
    public String field_53529 = "";
}
