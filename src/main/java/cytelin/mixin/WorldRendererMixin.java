/*
 * Replaces the vanilla block outline with BlockOverlay. At the head of world render, the outline
 * argument is forced off while BlockOverlay is enabled. At the tail, BlockOverlay.render receives
 * the position matrix and a value read from tickCounter with method_60637(true).
 */
package cytelin.mixin;

import cytelin.internal.BlockOverlay;

import net.minecraft.class_4184;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_9779;
import net.minecraft.class_9922;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public class WorldRendererMixin {

    /**
     * While BlockOverlay is enabled, the outline argument is forced false at the head so vanilla never
     * draws its own block outline.
     */
    @ModifyVariable(method = "render", at = @At("HEAD"), argsOnly = true)
    private boolean CyteLin$cancelVanillaBlockOutline(boolean renderBlockOutline) {
        BlockOverlay outline = BlockOverlay.getInstance();
        if (outline != null && outline.isEnable()) {
            return false;
        }

        return renderBlockOutline;
    }

    @Inject(method = "render", at = @At("TAIL"))
    private void CyteLin$renderBlockOverlay(
            class_9922 allocator,
            class_9779 tickCounter,
            boolean renderBlockOutline,
            class_4184 camera,
            class_757 gameRenderer,
            Matrix4f positionMatrix,
            Matrix4f projectionMatrix,
            CallbackInfo ci
    ) {
        BlockOverlay outline = BlockOverlay.getInstance();
        // Unlike the head hook, only null is checked here. render is called even while the module
        // is disabled.
        if (outline == null) {
            return;
        }

        // Called at the tail, so the overlay is drawn after the rest of the world pass.
        outline.render(positionMatrix, tickCounter.method_60637(true));
    }
}
