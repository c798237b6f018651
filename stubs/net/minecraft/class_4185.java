/* Stand-in of the game, not Minecraft itself: ButtonWidget (net.minecraft.client.gui.widget.ButtonWidget), only what the mod calls. */
package net.minecraft;

/** A button; only whether it is active is kept (it is not drawn or pressed here). */
public class class_4185 {
    public boolean field_22763 = true;
}
