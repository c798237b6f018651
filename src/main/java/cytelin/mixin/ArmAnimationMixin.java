/*
 * After setAngles poses the class_572 model, this hook replaces its arm rotations with values held
 * in EmotesModule and adds head and body pitch offsets. It acts only while one of the four emotes
 * is active. Because it runs at the tail, these values override whatever setAngles computed.
 */
package cytelin.mixin;

import cytelin.internal.EmotesModule;

import net.minecraft.class_10034;
import net.minecraft.class_572;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_572.class)
public abstract class ArmAnimationMixin {
    @Inject(method = "setAngles", at = @At("TAIL"))
    private void waveAnimation(class_10034 renderState, CallbackInfo ci) {
        // Any one active emote is enough; with none active, the pose from setAngles is left
        // untouched.
        if (!EmotesModule.isWaving() && !EmotesModule.isCrying() && !EmotesModule.is67() && !EmotesModule.isLaughing()) return;
        
        class_572 model = (class_572)(Object)this;
        
        // The arms are replaced outright, while the head and body below only add to their existing
        // pitch, so they keep their normal motion.
        model.field_3401.field_3654 = EmotesModule.rightArmPitch;
        model.field_3401.field_3675 = EmotesModule.rightArmYaw;
        model.field_3401.field_3674 = EmotesModule.rightArmRoll;
        
        model.field_27433.field_3654 = EmotesModule.leftArmPitch;
        model.field_27433.field_3675 = EmotesModule.leftArmYaw;
        model.field_27433.field_3674 = EmotesModule.leftArmRoll;
        
        model.field_3398.field_3654 += EmotesModule.headPitch;
        
        model.field_3391.field_3654 += EmotesModule.bodyPitch;
    }
}
