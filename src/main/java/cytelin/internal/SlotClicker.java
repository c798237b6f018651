package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_310;

public class SlotClicker extends ModuleBase {
    StopWatch timer = new StopWatch();

    @Subscribe
    public void onHandledScreen(ContainerDrawEvent e) {
        class_1735 slotHover = e.getSlotHover();

        class_1713 action = null;

        // If both keys are held, field_1869 takes precedence over field_1886.
        if (PlayerUtil.isKey(class_310.method_1551().field_1690.field_1869)) {
            action = class_1713.field_7795;
        } else if (PlayerUtil.isKey(class_310.method_1551().field_1690.field_1886)) {
            action = class_1713.field_7794;
        }

        // Clicks repeat only while field_1832 is held without field_1867, over a non-empty slot.
        // timer.every(75) limits this to one click per 75 ms.
        if (PlayerUtil.isKey(class_310.method_1551().field_1690.field_1832) && !PlayerUtil.isKey(class_310.method_1551().field_1690.field_1867)
                && slotHover != null && slotHover.method_7681() && action != null && timer.every(75)) {
            // field_7795 is sent with button 1 and field_7794 with button 0.
            class_310.method_1551().field_1761.method_2906(class_310.method_1551().field_1724.field_7512.field_7763, slotHover.field_7874,
                    action.equals(class_1713.field_7795) ? 1 : 0, action, class_310.method_1551().field_1724);
        }
    }

    @Subscribe
    public void onClickSlot(SlotClickEvent e) {
        int slotId = e.getSlotId();
        // Slot ids outside the open handler's slot list, including negative ones, are ignored
        // before indexing.
        if (slotId < 0 || slotId >= class_310.method_1551().field_1724.field_7512.field_7761.size()) return;

        class_1735 slot = class_310.method_1551().field_1724.field_7512.method_7611(slotId);

        class_1792 item = slot.method_7677().method_7909();

        // Guards the comparison below, which calls equals on each slot's item.
        if (item == null) return;

        if (PlayerUtil.isKey(class_310.method_1551().field_1690.field_1832)
                && PlayerUtil.isKey(class_310.method_1551().field_1690.field_1867) && timer.every(50)) {
            // Repeats the click with button 1 on every slot holding the same item in the same
            // inventory (equal field_7871). This runs at most once per 50 ms.
            InventoryUtil.slots().filter(s -> s.method_7677().method_7909().equals(item) && s.field_7871.equals(slot.field_7871))
                    .forEach(s -> class_310.method_1551().field_1761.method_2906(class_310.method_1551().field_1724.field_7512.field_7763, s.field_7874,
                            1, e.getActionType(), class_310.method_1551().field_1724));
        }
    }
}
