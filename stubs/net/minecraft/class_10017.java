/* Stand-in of the game, not Minecraft itself: EntityRenderState (net.minecraft.client.render.entity.state.EntityRenderState), only what the mod calls. */
package net.minecraft;

/** EntityRenderState: what an entity renderer draws this frame. */
public class class_10017 {
    /** age. */
    public float field_53328;
    /** sneaking. */
    public boolean field_53334;
    /** displayName. */
    public class_2561 field_53337;
    /** nameLabelPos. */
    public class_243 field_53338;
}
