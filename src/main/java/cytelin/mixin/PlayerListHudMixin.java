package cytelin.mixin;

import cytelin.internal.NameProtect;

import net.minecraft.class_2561;
import net.minecraft.class_355;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_355.class)
public class PlayerListHudMixin {
    /**
     * Runs at return, so the name getPlayerName has already built passes through
     * NameProtect.protect. The original result is always replaced.
     */
    @Inject(method = "getPlayerName", at = @At("RETURN"), cancellable = true)
    private void CyteLin$protectPlayerListName(class_640 entry, CallbackInfoReturnable<class_2561> cir) {
        cir.setReturnValue(NameProtect.protect(cir.getReturnValue()));
    }
}
