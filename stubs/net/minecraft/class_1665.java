/* Stand-in of the game, not Minecraft itself: PersistentProjectileEntity (net.minecraft.entity.projectile.PersistentProjectileEntity), only what the mod calls. */
package net.minecraft;

/** An arrow-like projectile. */
public abstract class class_1665 extends class_1676 {
    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }
}
