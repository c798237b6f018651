/* Stand-in of the game, not Minecraft itself: HandledScreen (net.minecraft.client.gui.screen.ingame.HandledScreen), only what the mod calls. */
package net.minecraft;

/** A screen showing a screen handler's slots. */
public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T handler;
    public int field_2792 = 176;
    public int field_2779 = 166;
    protected class_1735 field_2787;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.handler = handler;
    }
}
