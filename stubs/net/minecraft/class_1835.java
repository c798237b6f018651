/* Stand-in of the game, not Minecraft itself: TridentItem (net.minecraft.item.TridentItem), only what the mod calls. */
package net.minecraft;

public class class_1835 extends class_1792 {
    public class_1835(String id) {
        super(id);
    }
}
