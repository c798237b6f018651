/* Stand-in of the game, not Minecraft itself: WindChargeItem (net.minecraft.item.WindChargeItem), only what the mod calls. */
package net.minecraft;

/**
 * Unlike the game's, using this item throws no wind charge.
 */
public class class_9239 extends class_1792 {
    public class_9239(String id) {
        super(id);
    }
}
