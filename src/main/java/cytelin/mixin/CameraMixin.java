/*
 * Changes two calls inside the update method of class_4184. The yaw and pitch passed to
 * setRotation can come from a CameraAccessor entity. The distance passed to clipToSpace can be
 * smoothed by SmoothAnimations. The smoothing keeps one piece of state per camera, the last
 * third-person flag it saw, so that SmoothAnimations is reset whenever the view mode flips.
 */
package cytelin.mixin;

import cytelin.internal.ActiveFlag;
import cytelin.internal.CameraAccessor;
import cytelin.internal.SmoothAnimations;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_5498;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(class_4184.class)
public abstract class CameraMixin {
    @Shadow protected abstract float method_19318(float f);
    /**
     * Null until the first smoothed update, then compared with the current mode to detect a switch
     * between first and third person.
     */
    @Unique private Boolean CyteLin$lastThirdPerson;

    /**
     * Yaw and pitch are replaced only while ActiveFlag.active is set and the focused entity is a
     * CameraAccessor; otherwise the entity's rotation stands.
     */
    @ModifyArgs(method = "update", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/Camera;setRotation(FF)V"))
    private void CyteLin$freeLookRotation(Args args, class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        if (ActiveFlag.active && focusedEntity instanceof CameraAccessor player) {
            args.set(0, player.getCameraYaw());
            args.set(1, player.getCameraPitch());
        }
    }

    @Redirect(method = "update", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/Camera;clipToSpace(F)F"))
    private float CyteLin$smoothF5(class_4184 instance, float desiredDistance) {
        SmoothAnimations freeLook = SmoothAnimations.getInstance();
        if (freeLook == null || !freeLook.shouldSmoothF5()) {
            // With no SmoothAnimations instance, or with F5 smoothing off, the requested distance
            // goes straight to method_19318 unchanged.
            return method_19318(desiredDistance);
        }
        boolean currentThirdPerson = class_310.method_1551().field_1690.method_31044() != class_5498.field_26664;
        // A null last value covers the first call. On that call and on any later change the
        // smoothing is reset before the new distance is computed, so the animation starts fresh
        // from the switch.
        if (CyteLin$lastThirdPerson == null || CyteLin$lastThirdPerson != currentThirdPerson) {
            freeLook.resetThirdPerson();
            CyteLin$lastThirdPerson = currentThirdPerson;
        }
        return method_19318(freeLook.smoothThirdPersonDistance(desiredDistance, currentThirdPerson));
    }
}
