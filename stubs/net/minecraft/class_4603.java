/* Stand-in of the game, not Minecraft itself: InGameOverlayRenderer (net.minecraft.client.gui.hud.InGameOverlayRenderer), only what the mod calls. */
package net.minecraft;

/** InGameOverlayRenderer: overlays are not drawn here. */
public class class_4603 {
}
