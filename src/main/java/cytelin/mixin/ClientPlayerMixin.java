/*
 * Posts a PlayerTickEvent on the CyteLin event bus when tick of class_746 starts, and a
 * PlayerTickEndEvent when it returns. Listeners can therefore run code both before and after each
 * tick.
 */
package cytelin.mixin;

import cytelin.internal.PlayerTickEvent;
import cytelin.internal.PlayerTickEndEvent;
import cytelin.internal.MessagePrinter;
import cytelin.internal.CyteLin;

import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public class ClientPlayerMixin implements MessagePrinter {
    @Inject(method = "tick", at = @At("HEAD"))
    public void triggerTickEvent(CallbackInfo ci) {
        CyteLin.getInstance().getEventBus().post(new PlayerTickEvent());
    }

    /**
     * A RETURN injection fires at every return of tick, so each tick that completes posts exactly
     * one end event.
     */
    @Inject(method = "tick", at = @At("RETURN"))
    public void triggerTickEndEvent(CallbackInfo ci) {
        CyteLin.getInstance().getEventBus().post(new PlayerTickEndEvent());
    }
}
