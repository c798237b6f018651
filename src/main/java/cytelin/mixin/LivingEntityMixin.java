/*
 * Posts a DeathEvent carrying the dying entity and its damage source on the CyteLin event bus
 * after onDeath of class_1309 completes. The cast through Object turns the mixin's this into the
 * target class_1309 instance that listeners receive.
 */
package cytelin.mixin;

import cytelin.internal.CyteLin;
import cytelin.internal.DeathEvent;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class LivingEntityMixin extends class_1297 {
    protected LivingEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Inject(method = "onDeath", at = @At("TAIL"))
    public void triggerEntityDeathEvent(class_1282 damageSource, CallbackInfo ci) {
        class_1309 entity = (class_1309)(Object)this;
        CyteLin.getInstance().getEventBus().post(new DeathEvent(entity, damageSource));
    }
}
