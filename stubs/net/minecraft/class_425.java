/* Stand-in of the game, not Minecraft itself: SplashOverlay (net.minecraft.client.gui.screen.SplashOverlay), only what the mod calls. */
package net.minecraft;

import java.util.Optional;
import java.util.function.Consumer;

import cytelin.mixin.LoadingScreenMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * The loading overlay: once the reload completes it reports to the handler and closes itself. The mod's
 * LoadingScreenMixin hooks run at the end of the constructor and at the head of render (where it takes over).
 */
public class class_425 extends class_4071 {
    private final class_310 client;
    private final class_4011 field_17767;
    private final Consumer<Optional<Throwable>> field_18218;
    private final boolean field_18219;
    private long field_17771 = -1L;
    private long field_18220 = -1L;

    public class_425(class_310 client, class_4011 monitor, Consumer<Optional<Throwable>> exceptionHandler, boolean reloading) {
        this.client = client;
        this.field_17767 = monitor;
        this.field_18218 = exceptionHandler;
        this.field_18219 = reloading;
        Launcher.hook(LoadingScreenMixin.class, this, "init", client, monitor, exceptionHandler, reloading, new CallbackInfo("<init>", false));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The mod's LoadingScreenMixin head hook draws the overlay its own way and cancels the rest.
        CallbackInfo info = new CallbackInfo("render", true);
        Launcher.hook(LoadingScreenMixin.class, this, "replaceRendering", context, mouseX, mouseY, delta, info);
        if (info.isCancelled()) {
            return;
        }
        long now = class_156.method_658();
        if (field_18219 && field_18220 == -1L) {
            field_18220 = now;
        }
        if (field_17771 == -1L && field_17767.method_18787()) {
            try {
                field_17767.method_18849();
                field_18218.accept(Optional.empty());
            } catch (Throwable t) {
                field_18218.accept(Optional.of(t));
            }
            field_17771 = now;
            if (client.field_1755 != null) {
                client.field_1755.method_25423(client, client.method_22683().method_4486(), client.method_22683().method_4502());
            }
            // The overlay closes as soon as the reload completes, unlike the game, which first
            // fades it out.
            client.method_18502(null);
        }
    }
}
