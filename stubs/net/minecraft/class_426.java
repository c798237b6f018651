/* Stand-in of the game, not Minecraft itself: LanguageOptionsScreen (net.minecraft.client.gui.screen.option.LanguageOptionsScreen), only what the mod calls. */
package net.minecraft;

public class class_426 extends class_437 {
    private final class_437 parent;

    /**
     * The options and language manager are ignored, unlike the game.
     */
    public class_426(class_437 parent, class_315 options, class_1076 languageManager) {
        super(class_2561.method_43469("options.language.title"));
        this.parent = parent;
    }

    @Override
    public void method_25419() {
        client.method_1507(parent);
    }
}
