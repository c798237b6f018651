/* Stand-in of the game, not Minecraft itself: ChatScreen (net.minecraft.client.gui.screen.ChatScreen), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.ChatScreenMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * The chat screen. The mod's ChatScreenMixin hooks run at the head of sendMessage and removed (the launcher runs its
 * render and mouse hooks); it implements the mod's c317_p458 as that mixin makes it do in the game.
 */
public class class_408 extends class_437 implements cytelin.internal.c317_p458 {
    protected class_342 field_2382;
    private class_4717 field_21616;
    private final String originalChatText;

    public class_408(String originalChatText) {
        super(class_2561.method_43469("chat_screen.title"));
        this.originalChatText = originalChatText;
    }

    @Override
    protected void method_25426() {
        this.field_2382 = new class_342(originalChatText);
        this.field_21616 = new class_4717();
    }

    /** Sends a typed line: a leading slash makes it a command. */
    public void sendMessage(String chatText, boolean addToHistory) {
        CallbackInfo info = new CallbackInfo("sendMessage", true);
        Launcher.hook(ChatScreenMixin.class, this, "onSendMessage", chatText, addToHistory, info);
        if (info.isCancelled()) {
            return;
        }
        if (chatText.isEmpty()) {
            return;
        }
        if (addToHistory) {
            client.field_1705.method_1743().method_1803(chatText);
        }
        if (chatText.startsWith("/")) {
            client.method_1562().method_45730(chatText.substring(1));
        } else {
            client.method_1562().method_45729(chatText);
        }
    }

    @Override
    public void removed() {
        Launcher.hook(ChatScreenMixin.class, this, "onRemoved", new CallbackInfo("removed", false));
    }
}
