/* Stand-in of the game, not Minecraft itself: EggItem (net.minecraft.item.EggItem), only what the mod calls. */
package net.minecraft;

public class class_1771 extends class_1792 {
    public class_1771(String id) {
        super(id);
    }
}
