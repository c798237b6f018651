/* Stand-in of the game, not Minecraft itself: TextFieldWidget (net.minecraft.client.gui.widget.TextFieldWidget), only what the mod calls. */
package net.minecraft;

/** A text field (the chat screen's; nothing reads its text here). */
public class class_342 {
}
