/* Stand-in of the game, not Minecraft itself: ProjectileEntity (net.minecraft.entity.projectile.ProjectileEntity), only what the mod calls. */
package net.minecraft;

/** A projectile and who shot it. */
public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public class_1297 method_24921() {
        return owner;
    }

    public void setOwner(class_1297 owner) {
        this.owner = owner;
    }
}
