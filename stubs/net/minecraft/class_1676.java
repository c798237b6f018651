/* Stand-in of the game, not Minecraft itself: ProjectileEntity (net.minecraft.entity.projectile.ProjectileEntity), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.ProjectileMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * A projectile and who shot it. Each tick it flies by its velocity; the first block it meets, or an entity before
 * that block (not its owner), is hit, and then it is gone. The mod's ProjectileMixin is its superclass, as if applied:
 * its hooks run at the head of the entity and block hits.
 */
public abstract class class_1676 extends ProjectileMixin {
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

    @Override
    public void tick() {
        // It flies straight with no gravity or drag, unlike the game's projectiles.
        super.tick();
        class_243 from = method_19538();
        class_243 to = from.method_1019(method_18798());
        class_3965 blockHit = world.method_17742(new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        class_243 end = blockHit.method_17783() == class_239.class_240.field_1332 ? blockHit.method_17784() : to;
        class_3966 entityHit = class_1675.method_18075(this, from, end, new class_238(from, end).method_1014(1.0), e -> e != this && e != owner, Double.MAX_VALUE);
        if (entityHit != null) {
            onEntityHit(entityHit);
        } else if (blockHit.method_17783() == class_239.class_240.field_1332) {
            onBlockHit(blockHit);
        } else {
            method_23327(to.field_1352, to.field_1351, to.field_1350);
            return;
        }
        // Every hit discards it here, while in the game arrows and tridents stay stuck in the
        // block they hit.
        method_31472();
    }

    /** onEntityHit: nothing more is done with the hit here. */
    protected void onEntityHit(class_3966 entityHitResult) {
        Launcher.hook(this, this, "onProjectileEntityHit", entityHitResult, new CallbackInfo("onEntityHit", false));
    }

    /** onBlockHit: nothing more is done with the hit here. */
    protected void onBlockHit(class_3965 blockHitResult) {
        Launcher.hook(this, this, "onProjectileBlockHit", blockHitResult, new CallbackInfo("onBlockHit", false));
    }
}
