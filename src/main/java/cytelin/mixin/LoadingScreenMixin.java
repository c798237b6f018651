/*
 * Replaces the target screen's rendering with a themed GIF and its own timing. The constructor
 * hook picks the GIF from MainMenuTheme flags. The render hook cancels the original and waits
 * until field_17767 reports done, plus 1000 ms after the first frame when field_18219 is set. It
 * then runs the completion step and shows the GIF over a 4000 ms span. After that it may open
 * MainMenuTheme, calls method_18502(null) and disposes the GIF.
 */
package cytelin.mixin;

import java.util.Optional;
import java.util.function.Consumer;

import cytelin.internal.AnimatedGif;
import cytelin.internal.LoadingGifRenderer;
import cytelin.internal.CyteLin;
import cytelin.internal.MainMenuTheme;

import net.minecraft.class_156;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4011;
import net.minecraft.class_425;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_425.class)
public class LoadingScreenMixin {
    @Shadow
    private long field_17771 = -1L;

    @Final
    @Shadow
    private Consumer<Optional<Throwable>> field_18218;

    @Shadow
    @Final
    private class_4011 field_17767;

    @Shadow
    private long field_18220;

    @Shadow
    @Final
    private boolean field_18219;

    @Unique
    private AnimatedGif loadingGif;

    @Unique
    private LoadingGifRenderer loadingRender;

    @Inject(method = "<init>(Lnet/minecraft/client/MinecraftClient;Lnet/minecraft/resource/ResourceReload;Ljava/util/function/Consumer;Z)V", at = @At("RETURN"))
    public void init(class_310 client, class_4011 monitor, Consumer<Optional<Throwable>> exceptionHandler, boolean reloading, CallbackInfo ci) {

        // Flags are tested in order, so the first true one wins: with sakura and calma both set
        // the name is "sakura". Fire and no flag both give "fox-minecraft".
        String gifName = "fox-minecraft"; // Default GIF

        if (MainMenuTheme.fire) {
            gifName = "fox-minecraft";
        } else if (MainMenuTheme.sakura) {
            gifName = "sakura";
        } else if (MainMenuTheme.calma) {
            gifName = "calma";
        } else if (MainMenuTheme.crimson) {
            gifName = "crimson";
        }

        this.loadingGif = new AnimatedGif(CyteLin.id("gifs/" + gifName + ".gif"), 0, 0, 0, 0);
        this.loadingRender = new LoadingGifRenderer();
    }

    @Inject(method = "render(Lnet/minecraft/client/gui/DrawContext;IIF)V", at = @At("HEAD"), cancellable = true)
    private void replaceRendering(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        ci.cancel();

        context.method_51421();
        context.method_51443();

        long now = class_156.method_658();
        // field_18220 is stamped on the first render only when field_18219 is true.
        if (this.field_18219 && this.field_18220 == -1L) {
            this.field_18220 = now;
        }

        // f is the fraction of the 4000 ms span since completion, for example 0.5 at 2000 ms. It
        // is -1 until field_17771 is set.
        float f = this.field_17771 > -1L ? (float) (now - this.field_17771) / 4000.0F : -1.0F;
        // g counts 500 ms units, so g >= 2 means at least 1000 ms since field_18220.
        float g = this.field_18220 > -1L ? (float) (now - this.field_18220) / 500.0F : -1.0F;


        // This runs once, because field_17771 is set to now below. A throw from method_18849 goes
        // to the exception handler as Optional.of(e); otherwise the handler gets Optional.empty().
        // f was computed earlier, so it stays -1 on this frame.
        if (this.field_17771 == -1L && this.field_17767.method_18787() && (!this.field_18219 || g >= 2.0F)) {
            try {
                this.field_17767.method_18849();
                this.field_18218.accept(Optional.empty());
            } catch (Throwable e) {
                this.field_18218.accept(Optional.of(e));
            }

            this.field_17771 = now;
            if (class_310.method_1551().field_1755 != null) {
                class_310.method_1551().field_1755.method_25423(class_310.method_1551(), context.method_51421(), context.method_51443());
            }
        }

        // The GIF is drawn only while 0 <= f < 1.
        if (f >= 0.0F && f < 1.0F) {
            this.loadingRender.render(context, this.loadingGif, delta, f);
        }

        if (f >= 1.0F) {
            if (class_310.method_1551().field_1755 == null && class_310.method_1551().field_1687 == null) {
                class_310.method_1551().method_1507(new MainMenuTheme());
            }
            class_310.method_1551().method_18502(null);
            this.loadingGif.dispose();
        }
    }
}
