package cytelin.mixin;

import cytelin.internal.c243_p428;
import cytelin.internal.c244_p428;
import cytelin.internal.c317_p458;
import cytelin.internal.c360_p817;

import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public class ClientPlayerMixin implements c317_p458 {
    /**
     * The start event is posted before the vanilla tick body and the end event after it returns. A
     * tick that throws posts no end event.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    public void triggerTickEvent(CallbackInfo ci) {
        c360_p817.getInstance().getEventBus().post(new c243_p428());
    }

    @Inject(method = "tick", at = @At("RETURN"))
    public void triggerTickEndEvent(CallbackInfo ci) {
        c360_p817.getInstance().getEventBus().post(new c244_p428());
    }
}
