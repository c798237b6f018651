/* Stand-in of the game, not Minecraft itself: ButtonWidget (net.minecraft.client.gui.widget.ButtonWidget), only what the mod calls. */
package net.minecraft;

public class class_4185 {
    private final class_2561 message;
    public boolean field_22763 = true;

    public class_4185(class_2561 message) {
        this.message = message;
    }
}
