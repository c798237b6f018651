/*
 * Carries the four values of a slot click, stored unchecked by the constructor and read back
 * unchanged through getters by whatever handles the event.
 */
package cytelin.internal;

import net.minecraft.class_1713;

/**
 * A slot click about to be sent; cancelling it stops the click.
 */
public class SlotClickEvent extends Event {
    private final int windowId;
    private final int slotId;
    private final int button;
    private final class_1713 actionType;

    /**
     * No value is validated here, so handlers get exactly what the caller passed in.
     */
    public SlotClickEvent(int windowId, int slotId, int button, class_1713 actionType) {
        this.windowId = windowId;
        this.slotId = slotId;
        this.button = button;
        this.actionType = actionType;
    }

    public int getWindowId() {
        return windowId;
    }

    public int getSlotId() {
        return slotId;
    }

    public int getButton() {
        return button;
    }

    public class_1713 getActionType() {
        return actionType;
    }
}
