/* Stand-in of the game, not Minecraft itself: BipedEntityRenderState (net.minecraft.client.render.entity.state.BipedEntityRenderState), only what the mod calls. */
package net.minecraft;

/** BipedEntityRenderState: the armour worn in each slot. */
public class class_10034 extends class_10042 {
    /** equippedHeadStack, equippedChestStack, equippedLegsStack, equippedFeetStack. */
    public class_1799 equippedHeadStack = class_1799.field_8037, equippedChestStack = class_1799.field_8037,
            equippedLegsStack = class_1799.field_8037, equippedFeetStack = class_1799.field_8037;
}
