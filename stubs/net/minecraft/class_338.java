/* Stand-in of the game, not Minecraft itself: ChatHud (net.minecraft.client.gui.hud.ChatHud), only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import cytelin.mixin.ChatHudMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * Keeps every added line (newest first) and prints it to standard output; render draws (dropped) the lines the box
 * shows. The mod's ChatHudMixin hooks run at the head of addMessage and around render and each line's text draw.
 */
public class class_338 {
    private final class_310 client;
    public List<class_303.class_7590> field_2064 = new ArrayList<>();
    private int field_2066;

    public class_338(class_310 client) {
        this.client = client;
    }

    public void method_1812(class_2561 message) {
        Launcher.hook(ChatHudMixin.class, this, "CyteLin$animateNewMessage", message, new CallbackInfo("addMessage", false));
        field_2064.add(0, new class_303.class_7590(message));
        System.out.println("[chat] " + message.getString());
    }

    /** addToMessageHistory: the chat screen's history is not browsed here, so the line is dropped. */
    public void method_1803(String message) {
    }

    /** render: each line the box shows, from the scroll offset on (the mod's hook gives each line's x). */
    public void render(class_332 context, int currentTick, int mouseX, int mouseY, boolean focused) {
        Launcher.hook(ChatHudMixin.class, this, "CyteLin$setupChatAnimation", context, currentTick, mouseX, mouseY, focused, new CallbackInfo("render", false));
        int lines = Math.min(field_2064.size() - field_2066, method_1813());
        for (int i = 0; i < lines; i++) {
            int x = (int) Launcher.hook(ChatHudMixin.class, this, "CyteLin$modifyMessageX", 0);
            context.method_51439(client.field_1772, field_2064.get(field_2066 + i).content(), x, -i * 9, 0xFFFFFF, true);
        }
        Launcher.hook(ChatHudMixin.class, this, "CyteLin$cleanupChatAnimation", context, currentTick, mouseX, mouseY, focused, new CallbackInfo("render", false));
    }

    /** Lines the unfocused chat box shows: its 90 pixels at 9 per line. */
    public int method_1813() {
        // Fixed here; the game divides the chat box height, set by options and focus, by the line
        // height.
        return 10;
    }
}
