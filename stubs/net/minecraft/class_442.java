/* Stand-in of the game, not Minecraft itself: TitleScreen (net.minecraft.client.gui.screen.TitleScreen), only what the mod calls. */
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43469("narrator.screen.title"));
    }
}
