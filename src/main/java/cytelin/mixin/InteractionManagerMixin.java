/*
 * Hooks attackEntity and clickSlot of class_636 to publish player actions on the CyteLin event
 * bus. An attack posts EntityEventA, then EntityEventB, for the target, then notifies ShiftTap
 * when it exists and is enabled; the attack itself always continues. A slot click becomes a
 * SlotClickEvent that listeners may cancel, which stops clickSlot before its body runs.
 */
package cytelin.mixin;

import cytelin.internal.EntityEventA;
import cytelin.internal.EntityEventB;
import cytelin.internal.CyteLin;
import cytelin.internal.ShiftTap;
import cytelin.internal.SlotClickEvent;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1713;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_636.class)
public class InteractionManagerMixin {
    /**
     * Runs before the attack is handled and never cancels it. The attack events are posted first;
     * Shift Tap is then told, when it is on.
     */
    @Inject(method = "attackEntity", at = @At("HEAD"))
    private void onAttack(class_1657 player, class_1297 target, CallbackInfo ci) {
        CyteLin.getInstance().getEventBus().post(new EntityEventA(target));
        CyteLin.getInstance().getEventBus().post(new EntityEventB(target));
        ShiftTap module = ShiftTap.getInstance();
        // ShiftTap may have no instance yet; both a null instance and a disabled one leave only
        // the two events posted.
        if (module == null || !module.isEnable()) return;
        module.onAttack(target);
    }

    @Inject(method = "clickSlot", at = @At("HEAD"), cancellable = true)
    public void clickSlotHook(int syncId, int slotId, int button, class_1713 actionType,
                              class_1657 player, CallbackInfo info) {
        SlotClickEvent event = new SlotClickEvent(syncId, slotId, button, actionType);
        CyteLin.getInstance().getEventBus().post(event);
        if (event.isCancelled()) {
            info.cancel();
        }
    }
}
