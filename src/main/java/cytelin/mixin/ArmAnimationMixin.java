package cytelin.mixin;

import cytelin.internal.c73_p490;

import net.minecraft.class_10034;
import net.minecraft.class_572;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_572.class)
public abstract class ArmAnimationMixin {
    /**
     * Runs at TAIL so these values overwrite the angles vanilla has just computed for this frame.
     */
    @Inject(method = "setAngles", at = @At("TAIL"))
    private void waveAnimation(class_10034 renderState, CallbackInfo ci) {
        // Only these four gestures drive the pose; in every other case the vanilla angles are left
        // untouched.
        if (!c73_p490.isWaving() && !c73_p490.isCrying() && !c73_p490.is67() && !c73_p490.isLaughing()) return;
        
        class_572 model = (class_572)(Object)this;
        
        // Arm angles are assigned outright, replacing the vanilla pose. Head and body pitch below
        // are added on top of vanilla instead.
        model.field_3401.field_3654 = c73_p490.rightArmPitch;
        model.field_3401.field_3675 = c73_p490.rightArmYaw;
        model.field_3401.field_3674 = c73_p490.rightArmRoll;
        
        model.field_27433.field_3654 = c73_p490.leftArmPitch;
        model.field_27433.field_3675 = c73_p490.leftArmYaw;
        model.field_27433.field_3674 = c73_p490.leftArmRoll;
        
        model.field_3398.field_3654 += c73_p490.headPitch;
        
        model.field_3391.field_3654 += c73_p490.bodyPitch;
    }
}
