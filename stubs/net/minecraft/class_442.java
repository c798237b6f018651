/* Stand-in of the game, not Minecraft itself: TitleScreen (net.minecraft.client.gui.screen.TitleScreen), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.TitleScreenMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/** The title screen: the mod's TitleScreenMixin hook runs at the head of its init. */
public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43469("narrator.screen.title"));
    }

    @Override
    protected void method_25426() {
        // The game's buttons are not added.
        Launcher.hook(TitleScreenMixin.class, this, "in", new CallbackInfo("init", false));
    }
}
