/* Stand-in of the game, not Minecraft itself: TextFieldWidget (net.minecraft.client.gui.widget.TextFieldWidget), only what the mod calls. */
package net.minecraft;

/** A text field holding its text. */
public class class_342 {
    private String text;

    public class_342(String text) {
        this.text = text;
    }
}
