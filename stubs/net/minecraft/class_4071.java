/* Stand-in of the game, not Minecraft itself: Overlay (net.minecraft.client.gui.screen.Overlay), only what the mod calls. */
package net.minecraft;

/** Drawn over everything (and over the screen) while set on the client. */
public abstract class class_4071 {
    public abstract void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
