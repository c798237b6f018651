/* Stand-in of the game, not Minecraft itself: LingeringPotionItem (net.minecraft.item.LingeringPotionItem), only what the mod calls. */
package net.minecraft;

public class class_1803 extends class_1812 {
    public class_1803(String id) {
        super(id);
    }
}
