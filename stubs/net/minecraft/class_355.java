/* Stand-in of the game, not Minecraft itself: PlayerListHud (net.minecraft.client.gui.hud.PlayerListHud), only what the mod calls. */
package net.minecraft;

/** The player list (tab); drawing is accepted and dropped. */
public class class_355 {
    private final class_310 client;

    public class_355(class_310 client) {
        this.client = client;
    }

    public void method_1919(class_332 context, int scaledWindowWidth, class_269 scoreboard, class_266 objective) {
    }
}
