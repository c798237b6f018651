/*
 * Takes over the render method of class_916 so ItemPhysicModule can change how dropped items are
 * posed. updateRenderState stores the entity in CyteLin$currentEntity, and the next render reads
 * it to test whether the item is on the ground. Render then positions and draws the stack, draws
 * the label when one is set, and cancels the method's own body. With the module absent or off, the
 * item is lifted by the bob height and turned about field_40716 by the method_27314 value.
 */
package cytelin.mixin;

import cytelin.internal.ItemPhysicModule;

import net.minecraft.class_10039;
import net.minecraft.class_10444;
import net.minecraft.class_1542;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5819;
import net.minecraft.class_7833;
import net.minecraft.class_916;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_916.class)
public abstract class ItemEntityRendererMixin {

    @Shadow @Final private class_5819 field_4725;

    /**
     * Set in updateRenderState and read during render, so it holds whichever entity was updated
     * most recently; it is null before the first update.
     */
    @Unique
    private class_1542 CyteLin$currentEntity;

    @Unique
    private float CyteLin$getRenderY(class_10039 state, ItemPhysicModule module) {
        class_10444 itemRenderState = state.field_55310;
        float z = itemRenderState.method_65609().field_4285.y();
        // Bob height is method_15374 of (field_53328 / 10 + field_53435), times 0.1, plus 0.1,
        // plus a quarter of the y() value held in z. For example, if method_15374 returns 0 and z
        // is 0.5, the height is 0.1 + 0.125 = 0.225.
        float bobY = class_3532.method_15374((state.field_53328) / 10.0F + state.field_53435) * 0.1F + 0.1F + 0.25F * z;

        // Bob is dropped only when the module is enabled, asks for no bob, and the captured entity
        // passes method_24828; then only the 0.25·z lift remains.
        if (module != null && module.isEnable() && module.shouldRemoveBob()
                && CyteLin$currentEntity != null && CyteLin$currentEntity.method_24828()) {
            return 0.25F * z;
        }

        return bobY;
    }

    @Unique
    private void CyteLin$renderWithPhysics(class_10039 state, class_4587 matrices,
                                                class_4597 vertexConsumers, int light) {
        class_10444 itemRenderState = state.field_55310;

        if (itemRenderState.method_65606()) {
            return;
        }

        // Pushed once here and popped at the end, so the translation and rotations below stay off
        // the caller's stack.
        matrices.method_22903();

        ItemPhysicModule module = ItemPhysicModule.getInstance();

        if (module != null && module.isEnable()) {
            float renderY = CyteLin$getRenderY(state, module);
            float l = class_1542.method_27314(state.field_53328, state.field_53435);

            matrices.method_46416(0.0F, renderY, 0.0F);

            // Flat 2D mode turns the item toward the camera using method_19330 and method_19329,
            // and ignores the spin value l.
            if (module.isFlat2DMode()) {
                class_4184 camera = class_310.method_1551().field_1773.method_19418();
                matrices.method_22907(class_7833.field_40716.rotationDegrees(-camera.method_19330()));
                matrices.method_22907(class_7833.field_40714.rotationDegrees(camera.method_19329()));
            } else if (module.isRegularMode()) {
                boolean onGround = CyteLin$currentEntity != null && CyteLin$currentEntity.method_24828();
                // Spin direction comes from field_53435 mod 2. For example, 0.4 gives 1 and 1.4
                // gives -1; Java's % keeps the sign, so -0.5 also gives 1.
                float spinDirection = state.field_53435 % 2.0F < 1.0F ? 1.0F : -1.0F;

                if (onGround) {
                    // Grounded items get a fixed 90 degree turn. Airborne ones tumble by l times
                    // 300 and l times 150 about the two axes.
                    matrices.method_22907(class_7833.field_40714.rotationDegrees(90.0F));
                } else {
                    matrices.method_22907(class_7833.field_40714.rotationDegrees(l * 300.0F * spinDirection));
                    matrices.method_22907(class_7833.field_40716.rotationDegrees(l * 150.0F * spinDirection));
                }
            } else {
                // Any other mode falls back to a single rotation by l about field_40716, the same
                // pose as the disabled branch.
                matrices.method_22907(class_7833.field_40716.rotation(l));
            }
        } else {
            float renderY = CyteLin$getRenderY(state, null);
            float l = class_1542.method_27314(state.field_53328, state.field_53435);

            matrices.method_46416(0.0F, renderY, 0.0F);
            matrices.method_22907(class_7833.field_40716.rotation(l));
        }

        CyteLin$renderItemStack(matrices, vertexConsumers, light, state);

        matrices.method_22909();
    }

    @Unique
    private void CyteLin$renderItemStack(class_4587 matrices, class_4597 vertexConsumers,
                                             int light, class_10039 state) {
        field_4725.method_43052(state.field_55312);
        int i = state.field_55311;
        class_10444 itemRenderState = state.field_55310;

        float z = itemRenderState.method_65609().field_4285.z();

        if (!itemRenderState.method_65607()) {
            // Stacks for which method_65607 is false are centred along z first. With i = 3 and z =
            // 1 the shift is -0.09375·2·0.5 = -0.09375, and each copy then steps +0.09375 after
            // its pop, placing the copies at -0.09375, 0 and 0.09375.
            matrices.method_46416(0.0F, 0.0F, -0.09375F * (i - 1) * 0.5F * z);
        }

        for (int n = 0; n < i; n++) {
            matrices.method_22903();

            // The first copy is never jittered. Each later copy is offset by (r·2−1)·0.15 on each
            // axis, with r drawn from field_4725, or by half that on x and y only for the other
            // kind of stack.
            if (n > 0) {
                if (itemRenderState.method_65607()) {
                    float aa = (field_4725.method_43057() * 2.0F - 1.0F) * 0.15F;
                    float ab = (field_4725.method_43057() * 2.0F - 1.0F) * 0.15F;
                    float ac = (field_4725.method_43057() * 2.0F - 1.0F) * 0.15F;
                    matrices.method_46416(aa, ab, ac);
                } else {
                    float aa = (field_4725.method_43057() * 2.0F - 1.0F) * 0.15F * 0.5F;
                    float ab = (field_4725.method_43057() * 2.0F - 1.0F) * 0.15F * 0.5F;
                    // the third value is still drawn so the random sequence stays the same
                    field_4725.method_43057();
                    matrices.method_46416(aa, ab, 0.0F);
                }
            }

            itemRenderState.method_65604(matrices, vertexConsumers, light, class_4608.field_21444);
            matrices.method_22909();

            if (!itemRenderState.method_65607()) {
                matrices.method_46416(0.0F, 0.0F, 0.09375F * z);
            }
        }
    }

    @Inject(method = "updateRenderState(Lnet/minecraft/entity/ItemEntity;Lnet/minecraft/client/render/entity/state/ItemEntityRenderState;F)V",
            at = @At("HEAD"))
    private void CyteLin$captureEntity(class_1542 itemEntity, class_10039 state, float tickDelta, CallbackInfo ci) {
        CyteLin$currentEntity = itemEntity;
    }

    @Inject(method = "render(Lnet/minecraft/client/render/entity/state/ItemEntityRenderState;Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V",
            at = @At("HEAD"), cancellable = true)
    private void CyteLin$render(class_10039 state, class_4587 matrices,
                                    class_4597 vertexConsumers, int light, CallbackInfo ci) {
        CyteLin$renderWithPhysics(state, matrices, vertexConsumers, light);

        if (state.field_53337 != null) {
            ((EntityRendererAccessor)(Object)this).CyteLin$renderLabelIfPresent(state, state.field_53337, matrices, vertexConsumers, light);
        }

        ci.cancel();
    }
}
