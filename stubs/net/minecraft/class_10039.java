/* Stand-in of the game, not Minecraft itself: ItemEntityRenderState (net.minecraft.client.render.entity.state.ItemEntityRenderState), only what the mod calls. */
package net.minecraft;

/** ItemEntityRenderState. */
public class class_10039 extends class_10017 {
    /** uniqueOffset. */
    public float field_53435;
    /** itemRenderState. */
    public final class_10444 field_55310 = new class_10444();
    /** renderedAmount. */
    public int field_55311;
    /** seed. */
    public int field_55312;
}
