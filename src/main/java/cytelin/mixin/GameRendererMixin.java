/*
 * Hooks frame and world rendering in class_757 for several features. When OptimizationModule is
 * on, FrameRateController may skip a whole render; frames that are drawn record a frame delta.
 * Inside renderWorld, matrices go to VectorUtil and WorldShapes, a RenderWorldEvent is posted, the
 * projection handed to WorldRenderer.render is rebuilt for a custom aspect, and motion blur runs
 * when renderWorld returns. The argument hook uses the aspect stored by the most recent
 * getBasicProjectionMatrix call. Hurt tilt and view bobbing are cancelled while NoRender removes
 * "Camera Shake".
 */
package cytelin.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.blaze3d.systems.RenderSystem;

import cytelin.internal.OptimizationModule;
import cytelin.internal.MotionBlurModule;
import cytelin.internal.VectorUtil;
import cytelin.internal.RenderWorldEvent;
import cytelin.internal.WorldShapes;
import cytelin.internal.CyteLin;
import cytelin.internal.FrameRateController;
import cytelin.internal.AspectRatioModule;
import cytelin.internal.NoRender;

import net.minecraft.class_10366;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_9779;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

import ru.valvotra.motionblur.MotionBlurRenderer;

@Mixin(class_757.class)
public abstract class GameRendererMixin {
    @Shadow private float field_4005;
    @Shadow private float field_3988;
    @Shadow private float field_4004;
    /**
     * -1 means no override; any value at or below zero leaves the projection as it is.
     */
    @Unique
    private static float cytelin$targetAspect = -1.0f;
    
    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void cytelin$onRender(class_9779 tickCounter, boolean tick, CallbackInfo ci) {
        // A frame is skipped only when the controller is initialized and declines it, so
        // updateFrameDelta runs only for frames that are drawn.
        if (OptimizationModule.isEnabled()) {
            FrameRateController manager = FrameRateController.getInstance();
            if (manager.isInitialized() && !manager.shouldRender()) {
                ci.cancel();
            } else {
                FrameRateController.updateFrameDelta();
            }
        } else {
            FrameRateController.updateFrameDelta();
        }
    }

    /**
     * Runs at the profiler swap to "hand" and passes the ordinal-2 matrix as view and the
     * ordinal-0 matrix as projection to VectorUtil.
     */
    @Inject(method = "renderWorld", at = @At(value = "INVOKE_STRING", target = "Lnet/minecraft/util/profiler/Profiler;swap(Ljava/lang/String;)V", args = "ldc=hand"))
    private void onRenderWorld(class_9779 tickCounter,
                               CallbackInfo ci,
                               @Local(ordinal = 0) Matrix4f projection,
                               @Local(ordinal = 2) Matrix4f view,
                               @Local(ordinal = 1) float tickDelta,
                               @Local class_4587 matrixStack) {
        VectorUtil.onRender(
            view,
            projection
        );
    }

    @Shadow
    public abstract float method_32796();

    /**
     * Written at the end of every call. A null or disabled module resets the value to -1, so
     * turning the feature off restores the unmodified projection at the next use.
     */
    @Inject(method = "getBasicProjectionMatrix", at = @At("TAIL"))
    private void cytelin$storeAspectRatio(float fovDegrees,
                                              CallbackInfoReturnable<Matrix4f> cir) {
        AspectRatioModule mod = AspectRatioModule.getInstance();
        if (mod != null && mod.isEnable()) {
            cytelin$targetAspect = mod.getScale();
        } else {
            cytelin$targetAspect = -1.0f;
        }
    }

    @ModifyArgs(
        method = "renderWorld",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/client/render/WorldRenderer;render(Lnet/minecraft/client/util/ObjectAllocator;Lnet/minecraft/client/render/RenderTickCounter;ZLnet/minecraft/client/render/Camera;Lnet/minecraft/client/render/GameRenderer;Lorg/joml/Matrix4f;Lorg/joml/Matrix4f;)V"))
    private void cytelin$modifyProjectionArg(Args args) {
        if (cytelin$targetAspect <= 0f) return;
        // Recover the vertical FOV from the original projection matrix
        float fovRad = 2f * (float) java.lang.Math.atan(1f / ((Matrix4f) args.get(6)).m11());
        Matrix4f corrected = new Matrix4f();
        // The translate by field_3988 and -field_4004 and the scale by field_4005 are applied only
        // when field_4005 is not 1. JOML post-multiplies, so the result is translation × scale ×
        // perspective.
        if (this.field_4005 != 1f) {
            corrected.translate(this.field_3988, -this.field_4004, 0);
            corrected.scale(this.field_4005, this.field_4005, 1f);
        }
        // The module's scale is used directly as the width/height aspect, with the near plane
        // fixed at 0.05 and the far plane taken from method_32796.
        corrected.perspective(fovRad, cytelin$targetAspect, 0.05f, this.method_32796());
        // Replaces argument 6 of WorldRenderer.render. RenderSystem receives its own copy, so the
        // two matrices are independent objects.
        args.set(6, corrected);
        RenderSystem.setProjectionMatrix(new Matrix4f(corrected), class_10366.field_54953);
    }
    

    /**
     * Runs at each return of renderWorld. The amount setting is truncated to an int (7.9 becomes
     * 7) and passed along with the optimization state.
     */
    @Inject(method = "renderWorld", at = @At("RETURN"))
    private void CyteLin$motionBlurAfterWorld(class_9779 tickCounter, org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        MotionBlurModule mod = MotionBlurModule.getInstance();
        if (mod != null && mod.isEnable()) {
            ru.valvotra.motionblur.MotionBlurRenderer.render(
                (int) mod.getAmount().getValue(),
                OptimizationModule.isEnabled()
            );
        }
    }

    /**
     * Fires at the first GETFIELD of renderHand in renderWorld. The stack starts from the
     * ordinal-2 Matrix4f local and is then translated by method_22882 of field_4686's method_19326
     * result.
     */
    @Inject(method = "renderWorld",
            at = @At(
                value = "FIELD",
                target = "Lnet/minecraft/client/render/GameRenderer;renderHand:Z",
                opcode = org.objectweb.asm.Opcodes.GETFIELD,
                ordinal = 0))
    public void hookWorldRender(class_9779 tickCounter, CallbackInfo callbackInfo,
                                @Local(ordinal = 2) Matrix4f matrix4f) {

        class_4587 matrices = new class_4587();
        matrices.method_34425(matrix4f);
        matrices.method_61958(class_310.method_1551().method_1561().field_4686.method_19326().method_22882());

        // Both matrices are stored before the event is posted, so they already hold this frame's
        // values for listeners and for onWorldRender.
        WorldShapes.setLastProjMat(RenderSystem.getProjectionMatrix());
        WorldShapes.setLastWorldSpaceMatrix(matrices.method_23760());

        // The event's float comes from method_60637(false) on the tick counter.
        RenderWorldEvent event = new RenderWorldEvent(matrices, tickCounter.method_60637(false));
        CyteLin.getInstance().getEventBus().post(event);

        WorldShapes.onWorldRender(event);
    }

    /**
     * Hurt tilt and view bob are controlled by the same "Camera Shake" entry.
     */
    @Inject(method = "tiltViewWhenHurt", at = @At("HEAD"), cancellable = true)
    private void CyteLin$cancelHurtCameraShake(class_4587 matrices, float tickDelta, CallbackInfo ci) {
        if (NoRender.shouldRemove("Camera Shake")) {
            ci.cancel();
        }
    }

    @Inject(method = "bobView", at = @At("HEAD"), cancellable = true)
    private void CyteLin$cancelViewBob(class_4587 matrices, float tickDelta, CallbackInfo ci) {
        if (NoRender.shouldRemove("Camera Shake")) {
            ci.cancel();
        }
    }
}
