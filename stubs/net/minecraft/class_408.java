/* Stand-in of the game, not Minecraft itself: ChatScreen (net.minecraft.client.gui.screen.ChatScreen), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.ChatScreenMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Launcher;

/**
 * The chat screen. The mod's ChatScreenMixin hooks run where the game has them: around render, mouseClicked's tail,
 * removed's head, and its own mouseReleased (its sendMessage hook runs on the launcher's chat line); it implements the
 * mod's MessagePrinter as that mixin makes it do in the game.
 */
public class class_408 extends class_437 implements cytelin.internal.MessagePrinter {
    protected class_342 field_2382;
    private class_4717 field_21616;

    public class_408(String originalChatText) {
        // The initial text is dropped; the game puts it in the text field on init.
        super(class_2561.method_43469("chat_screen.title"));
    }

    @Override
    protected void method_25426() {
        this.field_2382 = new class_342();
        this.field_21616 = new class_4717();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        Launcher.hook(ChatScreenMixin.class, this, "CyteLin$setupSmoothChat", context, mouseX, mouseY, delta, new CallbackInfo("render", false));
        super.method_25394(context, mouseX, mouseY, delta);
        Launcher.hook(ChatScreenMixin.class, this, "onRender", context, mouseX, mouseY, delta, new CallbackInfo("render", false));
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        boolean clicked = super.method_25402(mouseX, mouseY, button);
        Launcher.hook(ChatScreenMixin.class, this, "onMouseClicked", mouseX, mouseY, button, new CallbackInfoReturnable<>("mouseClicked", false, clicked));
        return clicked;
    }

    /** mouseReleased is ChatScreenMixin's own override (its handlers, then the screen's release). */
    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        return (boolean) Launcher.hook(ChatScreenMixin.class, this, "method_25406", mouseX, mouseY, button);
    }

    @Override
    public boolean shouldPause() {
        return false;
    }

    @Override
    public void removed() {
        Launcher.hook(ChatScreenMixin.class, this, "onRemoved", new CallbackInfo("removed", false));
    }
}
