package cytelin.internal;

import net.minecraft.class_332;

/**
 * Base of the settings widgets (rows in the click GUI, the macro screen and the HUD settings
 * panel). The owner lays a widget out by writing x, y and width before each draw; the widget sets
 * its own height while drawing.
 */
public abstract class BaseSettingComponent {
    public float x, y, width, height;
    /**
     * The setting the row edits, when it is one of the base settings; it decides isVisible.
     */
    public Setting setting;

    /**
     * By default nothing is drawn and height keeps its last value, so owners lay out with it
     * unchanged.
     */
    public void draw(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /**
     * Clicks take double coordinates, while the other mouse callbacks take int.
     */
    public abstract void mouseClicked(double mouseX, double mouseY, int button);

    public abstract void mouseReleased(int mouseX, int mouseY, int button);

    public abstract void mouseDragged(int mouseX, int mouseY, int button);

    public abstract void keyTyped(int keyCode, int scanCode, int modifiers);

    public abstract void charTyped(char chr, int modifiers);

    /**
     * True over a part that reacts to a click; owners show the hand cursor there.
     */
    public boolean isInteractableHovered(double mouseX, double mouseY) {
        return false;
    }

    /**
     * A row with no setting is always shown.
     */
    public boolean isVisible() {
        return this.setting == null || this.setting.isVisible();
    }

    /**
     * Called when the widget is left; subclasses drop any drag or edit in progress.
     */
    public void exit() {
    }
}
