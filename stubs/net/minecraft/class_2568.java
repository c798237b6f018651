/* Stand-in of the game, not Minecraft itself: HoverEvent (net.minecraft.text.HoverEvent), only what the mod calls. */
package net.minecraft;

/** What is shown when text is hovered. */
public class class_2568 {
}
