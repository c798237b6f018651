/*
 * Cancels slot-click events for the open container when the clicked slot, its stack, the cursor
 * stack or a number-key swap target matches any enabled rule. Slot rules only apply to slots
 * backed by a class_1661, and stack rules apply to class_1829 items and to two specific item
 * constants. isBlocked and getInstance let other code read the blockAllSlots setting.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_310;

public class SlotBlocker extends ModuleBase {
    public BooleanSetting blockHotbar;
    public BooleanSetting blockInventory;
    public BooleanSetting blockAllSlots;
    public BooleanSetting blockSword;
    public BooleanSetting blockPlayerHeadAndTotem;

    public SlotBlocker() {
        blockHotbar = new BooleanSetting("Блокировать хотбар");
        blockInventory = new BooleanSetting("Блокировать инвентарь");
        blockAllSlots = new BooleanSetting("Все слоты инвентаря");
        blockSword = new BooleanSetting("Блокировать меч");
        blockPlayerHeadAndTotem = new BooleanSetting("Блокировать сферы и талисманы");
        this.setup(
                blockHotbar,
                blockInventory,
                blockAllSlots,
                blockSword,
                blockPlayerHeadAndTotem
        );
    }

    @Subscribe
    public void onClickSlot(SlotClickEvent event) {
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1761 == null || class_310.method_1551().field_1724.field_7512 == null) {
            return;
        }
        // Clicks on any window other than the currently open one are ignored.
        if (event.getWindowId() != class_310.method_1551().field_1724.field_7512.field_7763) {
            return;
        }

        // An id outside the slot list, negative ones included, gives null; slot rules then pass
        // and field_8037 is tested in place of a stack.
        class_1735 slot = this.getSlot(event.getSlotId());
        class_1799 cursorStack = class_310.method_1551().field_1724.field_7512.method_34255();
        // Any one of the four checks cancels the click; because the cursor is checked, holding a
        // matching stack blocks every click in the window.
        if (this.shouldBlockSlot(slot) || this.shouldBlockStack(slot == null ? class_1799.field_8037 : slot.method_7677()) || this.shouldBlockStack(cursorStack) || this.shouldBlockHotbarSwap(event)) {
            event.setCancelled(true);
        }
    }

    public boolean isBlocked() {
        return blockAllSlots.isValue();
    }

    public static SlotBlocker getInstance() {
        return ModuleBase.instance(SlotBlocker.class);
    }

    private class_1735 getSlot(int slotId) {
        if (slotId < 0 || slotId >= class_310.method_1551().field_1724.field_7512.field_7761.size()) {
            return null;
        }
        return class_310.method_1551().field_1724.field_7512.method_7611(slotId);
    }

    private boolean shouldBlockSlot(class_1735 slot) {
        if (slot == null || !(slot.field_7871 instanceof class_1661)) {
            return false;
        }
        // Index 0-8 counts as hotbar and 9 or more as inventory. Example: index 5 is blocked by
        // blockHotbar, index 20 only by blockInventory.
        int invIndex = slot.method_34266();
        // For class_1661 slots this setting wins over the hotbar and inventory rules.
        if (blockAllSlots.isValue()) {
            return true;
        }
        if (blockHotbar.isValue() && invIndex >= 0 && invIndex < 9) {
            return true;
        }
        return blockInventory.isValue() && invIndex >= 9;
    }

    private boolean shouldBlockStack(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return false;
        }
        if (blockSword.isValue() && stack.method_7909() instanceof class_1829) {
            return true;
        }
        // Only these two item constants count, and only while this setting is on.
        return blockPlayerHeadAndTotem.isValue() && (stack.method_31574(class_1802.field_8575) || stack.method_31574(class_1802.field_8288));
    }

    private boolean shouldBlockHotbarSwap(SlotClickEvent event) {
        // Only field_7791 actions with button 0-8 count, and the button is used as the index of
        // the swap stack. With blockHotbar on, every such swap is cancelled whatever the stack.
        if (event.getActionType() != class_1713.field_7791 || event.getButton() < 0 || event.getButton() > 8) {
            return false;
        }
        class_1799 stack = class_310.method_1551().field_1724.method_31548().method_5438(event.getButton());
        return this.blockHotbar.isValue() || this.shouldBlockStack(stack);
    }
}
