/* Stand-in of the game, not Minecraft itself: ChatHudLine (net.minecraft.client.gui.hud.ChatHudLine), only what the mod calls. */
package net.minecraft;

/** A chat line; the mod uses only the lines as shown. */
public class class_303 {
    /** A line as shown in the chat box (ChatHudLine.Visible). */
    public static class class_7590 {
        private final class_2561 content;

        public class_7590(class_2561 content) {
            this.content = content;
        }

        public class_2561 content() {
            return content;
        }
    }
}
