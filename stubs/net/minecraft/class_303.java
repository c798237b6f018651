/* Stand-in of the game, not Minecraft itself: ChatHudLine (net.minecraft.client.gui.hud.ChatHudLine), only what the mod calls. */
package net.minecraft;

/** A chat line as added. */
public class class_303 {
    private final int creationTick;
    private final class_2561 content;

    public class_303(int creationTick, class_2561 content) {
        this.creationTick = creationTick;
        this.content = content;
    }

    /** A line as shown in the chat box (ChatHudLine.Visible). */
    public static class class_7590 {
        private final int addedTime;
        private final class_2561 content;
        private final boolean endOfEntry;

        public class_7590(int addedTime, class_2561 content, boolean endOfEntry) {
            this.addedTime = addedTime;
            this.content = content;
            this.endOfEntry = endOfEntry;
        }

        public class_2561 content() {
            return content;
        }
    }
}
