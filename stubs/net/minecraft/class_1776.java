/* Stand-in of the game, not Minecraft itself: EnderPearlItem (net.minecraft.item.EnderPearlItem), only what the mod calls. */
package net.minecraft;

public class class_1776 extends class_1792 {
    public class_1776(String id) {
        super(id);
    }
}
