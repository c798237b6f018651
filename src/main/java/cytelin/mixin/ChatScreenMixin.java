/*
 * Extends class_408 so that typed text is first offered to the CyteLin command manager, the screen
 * slides up as chat opens, and the HUD and draggable managers get the mouse while chat is shown.
 * The head and tail render injections share CyteLin$chatScreenAnimationApplied. The head pushes
 * and translates the matrix stack only when an offset is needed, and the tail pops only when that
 * flag records a push. Mouse release and screen removal both release ScoreboardModule, the HUD
 * manager and the draggable manager, so a drag does not outlive the screen.
 */
package cytelin.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import cytelin.internal.MessagePrinter;
import cytelin.internal.CyteLin;
import cytelin.internal.SmoothAnimations;
import cytelin.internal.ScoreboardModule;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_4717;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_408.class)
public class ChatScreenMixin extends class_437 implements MessagePrinter {
    @Shadow protected class_342 field_2382;
    @Shadow private class_4717 field_21616;
    /**
     * True only between a head render that pushed the matrix stack and the tail render that pops
     * it, which keeps push and pop balanced.
     */
    @Unique private boolean CyteLin$chatScreenAnimationApplied;

    protected ChatScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "sendMessage(Ljava/lang/String;Z)V", at = @At("HEAD"), cancellable = true)
    private void onSendMessage(String text, boolean addToHistory, CallbackInfo ci) {
        // When the command manager accepts the text, it is still passed to method_1803 on
        // field_1705's method_1743 result. The send is then cancelled, so the body of sendMessage
        // never runs for that text.
        if (CyteLin.getInstance().getCommandManager().dispatch(text)) {
            class_310.method_1551().field_1705.method_1743().method_1803(text);
            ci.cancel();
        }
    }

    @Inject(method = "render", at = @At("HEAD"))
    private void CyteLin$setupSmoothChat(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        SmoothAnimations freeLook = SmoothAnimations.getInstance();
        if (freeLook != null && freeLook.shouldSmoothChat()) {
            // The offset shrinks as open progress grows: progress 0 gives 24, progress 0.5 gives
            // 12, and progress 1 gives 0, leaving the screen in place.
            float yOffset = 24.0F * (1.0F - freeLook.getChatOpenProgress());
            // Offsets under 0.01 count as finished, so nothing is pushed and the tail has nothing
            // to pop.
            if (Math.abs(yOffset) < 0.01F) {
                CyteLin$chatScreenAnimationApplied = false;
                return;
            }
            CyteLin$chatScreenAnimationApplied = true;
            context.method_51448().method_22903();
            context.method_51448().method_46416(0, yOffset, 0);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
        } else {
            CyteLin$chatScreenAnimationApplied = false;
        }
    }

    @Inject(method = "render", at = @At("TAIL"))
    public void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (CyteLin$chatScreenAnimationApplied) {
            context.method_51448().method_22909();
            RenderSystem.disableBlend();
            CyteLin$chatScreenAnimationApplied = false;
        }
        // Runs after the screen's own drawing, so the HUD overlay is drawn on top of chat and
        // outside the slide translation.
        CyteLin.getInstance().getDraggableManager().updateDraggble(mouseX, mouseY);
        CyteLin.getInstance().getHudManager().renderOverlay(context, mouseX, mouseY);
    }

    @Inject(method = "mouseClicked", at = @At("TAIL"))
    private void onMouseClicked(double mouseX, double mouseY, int button, CallbackInfoReturnable<Boolean> cir) {
        // When ScoreboardModule handles the click, the HUD and draggable managers never see it.
        if (ScoreboardModule.mouseClicked(mouseX, mouseY, button)) return;
        CyteLin.getInstance().getHudManager().click((int) mouseX, (int) mouseY, button);
        CyteLin.getInstance().getDraggableManager().mouseClick((float) mouseX, (float) mouseY, button, true);
    }

    /**
     * Overrides method_25406 directly instead of injecting: all three releases happen first, and
     * then the superclass result is returned.
     */
    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        ScoreboardModule.mouseReleased();
        CyteLin.getInstance().getHudManager().release(button);
        CyteLin.getInstance().getDraggableManager().mouseRelease();
        return super.method_25406(mouseX, mouseY, button);
    }

    @Inject(method = "removed", at = @At("HEAD"))
    private void onRemoved(CallbackInfo ci) {
        ScoreboardModule.mouseReleased();
        CyteLin.getInstance().getHudManager().release(-1);
        CyteLin.getInstance().getDraggableManager().mouseRelease();
    }
}
