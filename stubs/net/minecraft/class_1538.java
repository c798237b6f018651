/* Stand-in of the game, not Minecraft itself: LightningEntity (net.minecraft.entity.LightningEntity), only what the mod calls. */
package net.minecraft;

public class class_1538 extends class_1297 {
    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
    }

    /** setCosmetic: a bolt here sets nothing on fire and hurts no one anyway. */
    public void method_29498(boolean cosmetic) {
    }
}
