/* Stand-in of the game, not Minecraft itself: CrossbowItem (net.minecraft.item.CrossbowItem), only what the mod calls. */
package net.minecraft;

public class class_1764 extends class_1792 {
    public class_1764(String id) {
        super(id);
    }

    /** No stack carries loaded projectiles here, so none is charged. */
    public static boolean method_7781(class_1799 stack) {
        return false;
    }
}
