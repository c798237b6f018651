/* Stand-in of the game, not Minecraft itself: BowItem (net.minecraft.item.BowItem), only what the mod calls. */
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(String id) {
        super(id);
    }
}
