/* Stand-in of the game, not Minecraft itself: PotionItem (net.minecraft.item.PotionItem), only what the mod calls. */
package net.minecraft;

public class class_1812 extends class_1792 {
    public class_1812(String id) {
        super(id);
    }
}
