/* Stand-in of the game, not Minecraft itself: SnowballItem (net.minecraft.item.SnowballItem), only what the mod calls. */
package net.minecraft;

public class class_1823 extends class_1792 {
    public class_1823(String id) {
        super(id);
    }
}
