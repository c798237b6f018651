package cytelin.mixin;

import cytelin.internal.MainMenuTheme;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public class TitleScreenMixin extends class_437 {

    /**
     * Present only to satisfy the superclass constructor.
     */
    protected TitleScreenMixin(class_2561 title) {
        super(title);
    }

    // Swaps the vanilla title screen for the custom one as soon as it initialises
    @Inject(method = "init", at = @At("HEAD"))
    public void in(CallbackInfo ci) {
        // Runs on every init of the title screen, so each time a fresh MainMenuTheme replaces it.
        class_310.method_1551().method_1507(new MainMenuTheme());
    }
}
