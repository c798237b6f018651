/*
 * At the head of class_1676's onEntityHit and onBlockHit, passes the hit result's method_17784
 * value and the projectile's method_18798 value to ParticlesModule.onProjectileHit. This happens
 * only for projectiles that are also class_1665.
 */
package cytelin.mixin;

import cytelin.internal.ParticlesModule;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1676.class)
public abstract class ProjectileMixin extends class_1297 {
    /**
     * Exists only so the class compiles as a subclass of class_1297.
     */
    protected ProjectileMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "onEntityHit", at = @At("HEAD"))
    private void onProjectileEntityHit(class_3966 entityHitResult, CallbackInfo ci) {
        // Casting through Object lets instanceof test the target's runtime type, which the mixin
        // class itself can't express at compile time.
        if (!((Object) this instanceof class_1665)) {
            return;
        }

        ParticlesModule.onProjectileHit(entityHitResult.method_17784(), ((class_1676) (Object) this).method_18798());
    }

    @Inject(method = "onBlockHit", at = @At("HEAD"))
    private void onProjectileBlockHit(class_3965 blockHitResult, CallbackInfo ci) {
        if (!((Object) this instanceof class_1665)) {
            return;
        }
        ParticlesModule.onProjectileHit(blockHitResult.method_17784(), ((class_1676) (Object) this).method_18798());
    }

}
