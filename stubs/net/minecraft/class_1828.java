/* Stand-in of the game, not Minecraft itself: SplashPotionItem (net.minecraft.item.SplashPotionItem), only what the mod calls. */
package net.minecraft;

public class class_1828 extends class_1812 {
    public class_1828(String id) {
        super(id);
    }
}
