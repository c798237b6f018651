/*
 * Ties CyteLin into the lifecycle of class_310. Each tick posts a TickEvent and runs
 * AsyncLoops.tick. Each render first advances FrameRateController when OptimizationModule is
 * enabled. Construction runs ModBootstrap.init and keeps the run arguments, and stop runs
 * ModBootstrap.shutdown after close. It also overrides two queries: hasOutline returns false for
 * class_1657 entities when the NoRender option named by that string is on, and isPaused returns
 * false while a ClickGui is the current screen.
 */
package cytelin.mixin;

import cytelin.internal.OptimizationModule;
import cytelin.internal.ClickGui;
import cytelin.internal.TickEvent;
import cytelin.internal.RunArgsAccessor;
import cytelin.internal.ModBootstrap;
import cytelin.internal.CyteLin;
import cytelin.internal.AsyncLoops;
import cytelin.internal.FrameRateController;
import cytelin.internal.NoRender;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_542;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
public class MinecraftClientMixin implements RunArgsAccessor {
    /**
     * Null until the constructor reaches the onResolutionChanged call, so reading it through
     * RunArgsAccessor before then yields null.
     */
    @Unique class_542 runArgs;

    @Inject(method = "tick", at = @At("HEAD"))
    public void tick(CallbackInfo ci) {
        CyteLin.getInstance().getEventBus().post(new TickEvent());
        AsyncLoops.tick();
    }

    @Inject(method = "render", at = @At("HEAD"))
    private void cytelin$beforeRender(boolean tick, CallbackInfo ci) {
        // The frame tick is skipped entirely while OptimizationModule reports disabled.
        if (OptimizationModule.isEnabled()) {
            FrameRateController.getInstance().tickFrame();
        }
    }

    /**
     * Fires at the onResolutionChanged call inside the constructor, so ModBootstrap.init runs
     * partway through building the client, not after it.
     */
    @Inject(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/MinecraftClient;onResolutionChanged()V"))
    public void initializeClient(class_542 args, CallbackInfo ci) {
        ModBootstrap.init();
        runArgs = args;
    }

    /**
     * Shifted after close, so shutdown runs only once the client has closed.
     */
    @Inject(method = "stop", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/MinecraftClient;close()V", shift = At.Shift.AFTER))
    public void shutdownClient(CallbackInfo ci) {ModBootstrap.shutdown();
    }

    @Inject(method = "hasOutline", at = @At("HEAD"), cancellable = true)
    private void CyteLin$cancelPlayerOutline(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        if (entity instanceof class_1657 && NoRender.shouldRemove("Свечение игроков")) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "isPaused", at = @At("HEAD"), cancellable = true)
    private void CyteLin$noPauseInMenu(CallbackInfoReturnable<Boolean> cir) {
        // While a ClickGui screen is open, the game never reports itself as paused.
        if (class_310.method_1551().field_1755 instanceof ClickGui) {
            cir.setReturnValue(false);
        }
    }

    @Override
    public class_542 hachclient4_0$args() {
        return runArgs;
    }
}
