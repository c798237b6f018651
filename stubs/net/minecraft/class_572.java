/* Stand-in of the game, not Minecraft itself: BipedEntityModel (net.minecraft.client.render.entity.model.BipedEntityModel), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.ArmAnimationMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * BipedEntityModel: head, hat, body, arms and legs. It implements the mod's PlayerModelAccessor, which the mod's
 * accessor mixin adds to it in the game, and the mod's ArmAnimationMixin is its superclass, as if applied.
 */
public class class_572<T extends class_10034> extends ArmAnimationMixin implements cytelin.mixin.PlayerModelAccessor {
    /** Where the model was last drawn (its pose matrix) and in what colour; the draws themselves are dropped. */
    public static org.joml.Matrix4f lastPose;
    public static int lastColor;

    /** head. */
    public final class_630 field_3398 = new class_630();
    /** hat. */
    public final class_630 field_3394 = new class_630();
    /** body. */
    public final class_630 field_3391 = new class_630();
    /** rightArm. */
    public final class_630 field_3401 = new class_630();
    /** leftArm. */
    public final class_630 field_27433 = new class_630();
    /** rightLeg. */
    public final class_630 field_3392 = new class_630();
    /** leftLeg. */
    public final class_630 field_3397 = new class_630();

    /** setAngles: the resting pose (no walk or swing is kept here), then the mod's ArmAnimationMixin hook at its tail. */
    public void setAngles(T state) {
        // Unlike the game, which poses head, arms and legs from the state, this stub zeroes every
        // rotation and keeps the pivots.
        for (class_630 part : new class_630[] {field_3398, field_3394, field_3391, field_3401, field_27433, field_3392, field_3397}) {
            part.field_3654 = part.field_3675 = part.field_3674 = 0.0F;
        }
        Launcher.hook(this, this, "waveAnimation", state, new CallbackInfo("setAngles", false));
    }

    @Override
    public class_630 cytelin$getHead() {
        return field_3398;
    }

    @Override
    public class_630 cytelin$getHat() {
        return field_3394;
    }

    /** render(matrices, ..., color): the model is drawn in the colour (ARGB). */
    public void render(class_4587 matrices, int color) {
        lastPose = new org.joml.Matrix4f(matrices.method_23760().method_23761());
        lastColor = color;
    }
}
