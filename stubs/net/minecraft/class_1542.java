/* Stand-in of the game, not Minecraft itself: ItemEntity (net.minecraft.entity.ItemEntity), only what the mod calls. */
package net.minecraft;

/** An item lying in the world. */
public class class_1542 extends class_1297 {
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world);
        method_23327(x, y, z);
    }

    /** How far the item has spun, from its age and its own offset. */
    public static float method_27314(float age, float uniqueOffset) {
        return age / 20.0F + uniqueOffset;
    }
}
