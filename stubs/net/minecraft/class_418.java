/* Stand-in of the game, not Minecraft itself: DeathScreen (net.minecraft.client.gui.screen.DeathScreen), only what the game's path to it needs. */
package net.minecraft;

/**
 * The death screen: its Respawn button (200 by 20 at 380, 207 on the 960x540 screen) asks to respawn and closes it.
 * Escape doesn't close it, and it doesn't pause the game.
 */
public class class_418 extends class_437 {
    public class_418() {
        super(class_2561.method_43469("deathScreen.title"));
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Clickable at once here; the game enables its buttons only after 20 ticks.
        if (mouseX < 380 || mouseX >= 580 || mouseY < 207 || mouseY >= 227) {
            return false;
        }
        client.field_1724.method_7331();
        client.method_1507(null);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    @Override
    public boolean shouldPause() {
        return false;
    }
}
