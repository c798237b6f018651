/*
 * Hooks the head of renderLabelIfPresent so NameTagRenderer gets the first chance to draw each
 * entity label. It receives the label arguments, the renderer's text renderer from method_3932,
 * and a value read through the shadowed field_4676.
 */
package cytelin.mixin;

import cytelin.internal.NameTagRenderer;

import net.minecraft.class_10017;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_897;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_897.class)
public abstract class EntityRendererNameTagMixin {

    @Shadow @Final protected class_898 field_4676;

    @Shadow protected abstract class_327 method_3932();

    @Inject(method = "renderLabelIfPresent", at = @At("HEAD"), cancellable = true)
    private void cytelin$renderCustomNameTag(
            class_10017 state,
            class_2561 text,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            CallbackInfo ci
    ) {
        // A true result means NameTagRenderer has drawn the tag itself, so the vanilla body is
        // cancelled. On false the vanilla label is drawn as usual.
        if (NameTagRenderer.render(state, text, matrices, vertexConsumers, light, this.method_3932(), this.field_4676.method_24197())) {
            ci.cancel();
        }
    }
}
