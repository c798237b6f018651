/* Stand-in of the game, not Minecraft itself: ChatInputSuggestor (net.minecraft.client.gui.screen.ChatInputSuggestor), only what the mod calls. */
package net.minecraft;

/** Command suggestions under the chat field; none are offered here. */
public class class_4717 {
}
