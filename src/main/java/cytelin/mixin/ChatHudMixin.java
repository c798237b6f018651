/*
 * Animates chat rendering. Each render first reads two progress values from SmoothAnimations. It
 * then lifts the whole chat while it opens and slides the first line drawn in the frame sideways
 * while a message animation runs. The HEAD hook sets per-frame state that the drawTextWithShadow
 * argument hook reads: a pushed-matrix flag, the x offset and a draw counter. The RETURN hook pops
 * the matrix only if HEAD pushed one. Every addMessage call asks SmoothAnimations to reset its
 * message animation.
 */
package cytelin.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import cytelin.internal.SmoothAnimations;

import net.minecraft.class_2561;
import net.minecraft.class_303;
import net.minecraft.class_332;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_338.class)
public class ChatHudMixin {
    @Shadow private int field_2066;
    @Shadow public List<class_303.class_7590> field_2064;
    /**
     * True only when the HEAD hook pushed the matrix stack; the RETURN hook pops once and clears
     * it, so pushes and pops stay paired.
     */
    @Unique private boolean CyteLin$chatAnimationApplied;
    /**
     * Sideways shift in pixels for the first drawn line, (1 - progress) * 20; a progress of 0.25
     * gives 15.
     */
    @Unique private float CyteLin$messageOffsetX;
    @Unique private int CyteLin$renderedMessages;
    @Unique private int CyteLin$totalMessagesToRender;
    @Unique private boolean CyteLin$isMessageAnimating;
    @Shadow public int method_1813() { return 0; }
    
    @Inject(method = "render", at = @At("HEAD"))
    private void CyteLin$setupChatAnimation(class_332 context, int currentTick, int mouseX, int mouseY, boolean focused, org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        SmoothAnimations module = SmoothAnimations.getInstance();
        if (module != null && module.shouldSmoothChat()) {
            float messageProgress = module.updateChatMessageProgress();
            // Progress below 1 means the line is still sliding in, which arms the x hook.
            CyteLin$isMessageAnimating = messageProgress < 1.0f;
            CyteLin$messageOffsetX = (1.0f - messageProgress) * 20f;

            float openProgress = module.updateChatOpenProgress(focused);
            // The chat moves only while focused: at open progress 0.5 it is translated 12 units on
            // y, and at 1 it is not moved. Unfocused, the offset is always 0.
            float chatOffsetY = focused ? (20f + 4f) * (1f - openProgress) : 0f;
            // Offsets under 0.01 count as zero, so once the animation settles no matrix is pushed.
            boolean shouldApplyTransform = Math.abs(chatOffsetY) >= 0.01f;

            if (shouldApplyTransform) {
                this.CyteLin$chatAnimationApplied = true;
                context.method_51448().method_22903();
                context.method_51448().method_46416(0, chatOffsetY, 0);
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();
            } else {
                this.CyteLin$chatAnimationApplied = false;
            }

            // Reset every frame so the x hook can tell which drawTextWithShadow call is the first
            // of this frame.
            this.CyteLin$renderedMessages = 0;
            this.CyteLin$totalMessagesToRender = Math.max(0, Math.min(
                this.field_2064.size() - this.field_2066,
                this.method_1813()
            ));
        } else {
            // Clearing the flag here keeps the RETURN hook from popping a matrix that was never
            // pushed.
            this.CyteLin$chatAnimationApplied = false;
        }
    }
    
    @Inject(method = "render", at = @At("RETURN"))
    private void CyteLin$cleanupChatAnimation(class_332 context, int currentTick, int mouseX, int mouseY, boolean focused, org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        if (this.CyteLin$chatAnimationApplied) {
            context.method_51448().method_22909();
            RenderSystem.disableBlend();
            this.CyteLin$chatAnimationApplied = false;
        }
    }
    
    /**
     * Rewrites the x argument (index 2) of each drawTextWithShadow call inside render. Only the
     * first call of the frame is shifted left; for example, x 4 with an offset of 15 becomes -11.
     * The counter advances on every path, so later calls are never shifted.
     */
    @ModifyArg(method = "render", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawTextWithShadow(Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft/text/OrderedText;III)I"), index = 2)
    private int CyteLin$modifyMessageX(int x) {
        SmoothAnimations module = SmoothAnimations.getInstance();
        if (module != null && module.shouldSmoothChat() && CyteLin$isMessageAnimating) {
            boolean isFirstMessage = this.CyteLin$renderedMessages == 0;
            this.CyteLin$renderedMessages++;
            if (isFirstMessage) return x - (int) this.CyteLin$messageOffsetX;
            return x;
        }
        this.CyteLin$renderedMessages++;
        return x;
    }
    
    @Inject(method = "addMessage(Lnet/minecraft/text/Text;)V", at = @At("HEAD"))
    private void CyteLin$animateNewMessage(class_2561 message, org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        SmoothAnimations module = SmoothAnimations.getInstance();
        if (module != null && module.shouldSmoothChat()) {
            module.resetChatMessageAnimation();
        }
    }
}
