/*
 * Gives every class_1297 its own free-look yaw and pitch, exposed through the CameraAccessor
 * getters and setters, and alters two movement checks. While ActiveFlag.active is set and the
 * entity is the client's field_1724, mouse look input goes into these stored angles instead of
 * turning the entity. Every class_746 is reported as the logical side for movement. Inside move,
 * isControlledByPlayer is reported as false for field_1724.
 */
package cytelin.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import cytelin.internal.ActiveFlag;
import cytelin.internal.CameraAccessor;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public class EntityMixin implements CameraAccessor {
    /**
     * Changed only by the look hook, for field_1724, and by the setters.
     */
    @Unique
    private float CyteLin$cameraYaw;
    @Unique
    private float CyteLin$cameraPitch;

    @Inject(method = "changeLookDirection", at = @At("HEAD"), cancellable = true)
    private void CyteLin$changeFreeLookDirection(double cursorDeltaX, double cursorDeltaY, CallbackInfo ci) {
        if (ActiveFlag.active && ((class_1297) (Object)this) == class_310.method_1551().field_1724) {
            // Both axes use the same 0.15 factor, so a cursor delta of 10 adds 1.5.
            float yawDelta = (float)(cursorDeltaX * 0.15000000596046448);
            float pitchDelta = (float)(cursorDeltaY * 0.15000000596046448);
            this.CyteLin$cameraYaw += yawDelta;
            this.CyteLin$cameraPitch += pitchDelta;
            // Pitch is clamped to the range -90 to 90, while yaw is left unbounded and keeps
            // accumulating.
            this.CyteLin$cameraPitch = class_3532.method_15363(this.CyteLin$cameraPitch, -90.0F, 90.0F);
            // Cancelling skips the original method, so the entity's own rotation does not change
            // while free look is on.
            ci.cancel();
        }
    }

    @Inject(method = "isLogicalSideForUpdatingMovement", at = @At("HEAD"), cancellable = true)
    private void evsalia$isLogicalSideForUpdatingMovement(org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Boolean> cir) {
        // Any class_746 instance returns true without running the original method; other entities
        // keep the original result.
        if (((Object)this) instanceof class_746) {
            cir.setReturnValue(true);
        }
    }

    @ModifyExpressionValue(
        method = "move",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/entity/Entity;isControlledByPlayer()Z"
        )
    )
    private boolean fixFallDistanceCalculation(boolean original) {
        // Only for field_1724 is the isControlledByPlayer result seen inside move forced to false;
        // every other entity gets the original value.
        if (((Object)this) == class_310.method_1551().field_1724) {
            return false;
        }
        return original;
    }

    @Override
    public float getCameraYaw() {
        return this.CyteLin$cameraYaw;
    }

    @Override
    public float getCameraPitch() {
        return this.CyteLin$cameraPitch;
    }

    @Override
    public void setCameraYaw(float yaw) {
        this.CyteLin$cameraYaw = yaw;
    }

    @Override
    public void setCameraPitch(float pitch) {
        this.CyteLin$cameraPitch = pitch;
    }
}
