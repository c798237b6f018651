/* Stand-in of the game, not Minecraft itself: ExperienceBottleItem (net.minecraft.item.ExperienceBottleItem), only what the mod calls. */
package net.minecraft;

public class class_1779 extends class_1792 {
    public class_1779(String id) {
        super(id);
    }
}
