/* Stand-in of the game, not Minecraft itself: ScreenHandler (net.minecraft.screen.ScreenHandler), only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** The slots of an open container (or of the player's own inventory), and the stack on the cursor. */
public class class_1703 {
    public final int field_7763;
    public final List<class_1735> field_7761 = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;

    public class_1703(int syncId) {
        this.field_7763 = syncId;
    }

    protected class_1735 addSlot(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public class_1799 method_34255() {
        return cursorStack;
    }

    /** A click on a slot: pick up/put down, swap with a hotbar slot (button 0-8, 40 = off hand), throw. */
    void onSlotClick(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if (slotIndex < 0 || slotIndex >= field_7761.size()) {
            return;
        }
        class_1735 slot = field_7761.get(slotIndex);
        switch (actionType) {
            // Swaps whole stacks whatever the button; the game halves on right click and merges
            // equal items.
            case field_7790 -> {
                class_1799 held = cursorStack;
                cursorStack = slot.method_7677();
                slot.setStack(held);
            }
            case field_7791 -> {
                class_1661 inventory = player.method_31548();
                class_1799 other = inventory.method_5438(button);
                inventory.setStack(button, slot.method_7677());
                slot.setStack(other);
            }
            case field_7795 -> slot.setStack(class_1799.field_8037);
            default -> {
            }
        }
    }
}
