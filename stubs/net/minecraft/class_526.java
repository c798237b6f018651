/* Stand-in of the game, not Minecraft itself: SelectWorldScreen (net.minecraft.client.gui.screen.world.SelectWorldScreen), only what the mod calls. */
package net.minecraft;

public class class_526 extends class_437 {
    private final class_437 parent;

    public class_526(class_437 parent) {
        super(class_2561.method_43469("selectWorld.title"));
        this.parent = parent;
    }

    @Override
    public void method_25419() {
        client.method_1507(parent);
    }
}
