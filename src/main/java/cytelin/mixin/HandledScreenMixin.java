/*
 * Hooks two points of the target screen's drawing. After the whole render returns, it posts a
 * ContainerDrawEvent on the CyteLin event bus. After each drawSlot, it draws the two slot
 * highlight overlays.
 */
package cytelin.mixin;

import cytelin.internal.CyteLin;
import cytelin.internal.InventoryHighlight;
import cytelin.internal.ItemHighlight;
import cytelin.internal.ContainerDrawEvent;

import net.minecraft.class_1735;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class HandledScreenMixin {

    @Shadow public int field_2792;

    @Shadow public int field_2779;

    @Shadow @Nullable protected class_1735 field_2787;

    @Inject(
            method = "render",
            at = @At("RETURN")
    )

    public void render(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // The event carries field_2787, which is marked nullable, so listeners must handle null,
        // along with field_2792 and field_2779 as they stand at the end of this frame.
        CyteLin.getInstance().getEventBus().post(new ContainerDrawEvent(context, field_2787, field_2792, field_2779));
    }

    @Inject(method = "drawSlot", at = @At("RETURN"))
    private void CyteLin$drawItemHighlighter(class_332 context, class_1735 slot, CallbackInfo ci) {
        // Runs after each slot is drawn, so both overlays sit above its contents, ItemHighlight first.
        ItemHighlight.renderSlot(context, slot);
        InventoryHighlight.renderSlot(context, slot);
    }

}
