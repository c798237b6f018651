/* Stand-in of the game, not Minecraft itself: ChatHud (net.minecraft.client.gui.hud.ChatHud), only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Keeps every added line (newest first) and prints it to standard output. */
public class class_338 {
    private final class_310 client;
    private final List<class_303> messages = new ArrayList<>();
    public List<class_303.class_7590> field_2064 = new ArrayList<>();
    private final List<String> messageHistory = new ArrayList<>();
    private int field_2066;

    public class_338(class_310 client) {
        this.client = client;
    }

    public void method_1812(class_2561 message) {
        int tick = client.field_1705.getTicks();
        messages.add(0, new class_303(tick, message));
        field_2064.add(0, new class_303.class_7590(tick, message, true));
        System.out.println("[chat] " + message.getString());
    }

    public void method_1803(String message) {
        if (messageHistory.isEmpty() || !messageHistory.getLast().equals(message)) {
            messageHistory.add(message);
        }
    }

    /** Lines the unfocused chat box shows: its 90 pixels at 9 per line. */
    public int method_1813() {
        return 10;
    }
}
