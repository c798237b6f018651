/* Stand-in of the game, not Minecraft itself: OptionsScreen (net.minecraft.client.gui.screen.option.OptionsScreen), only what the mod calls. */
package net.minecraft;

public class class_429 extends class_437 {
    private final class_437 parent;

    /**
     * The settings are ignored, unlike the game.
     */
    public class_429(class_437 parent, class_315 settings) {
        super(class_2561.method_43469("options.title"));
        this.parent = parent;
    }

    @Override
    public void method_25419() {
        client.method_1507(parent);
    }
}
