/*
 * Binds six keys to item types. On a key press it searches hotbar slots 0 to 8 for the first
 * matching stack and selects that slot by writing field_7545. The healing-potion key matches by
 * potion contents instead of item identity, accepting three potion items that carry either of two
 * potion entries. A key with no match leaves the selection as it is.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_310;
import net.minecraft.class_9334;

public class ItemSwapModule extends ModuleBase {

    private final BindSetting chorusKey = new BindSetting("Кнопка хоруса");
    private final BindSetting charkaKey = new BindSetting("Кнопка чарки");
    private final BindSetting goldenKey = new BindSetting("Кнопка гепла");
    private final BindSetting maceKey = new BindSetting("Кнопка булавы");
    private final BindSetting iscelKey = new BindSetting("Кнопка исцела");
    private final BindSetting carootKey = new BindSetting("Кнопка морковки");

    public ItemSwapModule() {
        setup(chorusKey, charkaKey, goldenKey, maceKey, iscelKey, carootKey);
    }

    @Subscribe
    public void onKey(KeyEvent event) {
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) return;

        // Every pressed binding is handled in this order, so when two keys fire in one event, the
        // later match decides the final slot.
        if (event.isKeyDown(chorusKey.getKey())) swapTo(ItemSlots.CHORUS);
        if (event.isKeyDown(charkaKey.getKey())) swapTo(ItemSlots.CHARKA);
        if (event.isKeyDown(goldenKey.getKey())) swapTo(ItemSlots.GOLDEN);
        if (event.isKeyDown(maceKey.getKey())) swapTo(ItemSlots.MACE);
        if (event.isKeyDown(iscelKey.getKey())) swapTo(ItemSlots.HEAL_POTION);
        if (event.isKeyDown(carootKey.getKey())) swapTo(ItemSlots.MORKOV);
    }

    private void swapTo(class_1792 item) {
        int foundSlot = findItemInHotbar(item);
        if (foundSlot == -1) return;

        class_310.method_1551().field_1724.method_31548().field_7545 = foundSlot;
    }

    private int findItemInHotbar(class_1792 item) {
        for (int i = 0; i < 9; i++) {
            class_1799 stack = class_310.method_1551().field_1724.method_31548().method_5438(i);
            if (stack.method_7960()) continue;

            // HEAL_POTION is field_8574, so that key alone checks the stack through
            // isHealingPotion. This lets a stack of field_8436 or field_8150 match as well.
            if (item == class_1802.field_8574) {
                if (isHealingPotion(stack)) {
                    return i;
                }
            } else if (stack.method_7909() == item) {
                return i;
            }
        }
        return -1;
    }

    private boolean isHealingPotion(class_1799 stack) {
        if (stack.method_7909() != class_1802.field_8574 &&
                stack.method_7909() != class_1802.field_8436 &&
                stack.method_7909() != class_1802.field_8150) {
            return false;
        }

        class_1844 potionContents = stack.method_57824(class_9334.field_49651);
        // A stack with no field_49651 component cannot match.
        if (potionContents == null) return false;

        return potionContents.method_57401(class_1847.field_8963) ||
                potionContents.method_57401(class_1847.field_8980);
    }

    private static class ItemSlots {
        static final class_1792 CHORUS = class_1802.field_8233;
        static final class_1792 CHARKA = class_1802.field_8367;
        static final class_1792 GOLDEN = class_1802.field_8463;
        static final class_1792 MACE = class_1802.field_49814;
        static final class_1792 HEAL_POTION = class_1802.field_8574;
        static final class_1792 MORKOV = class_1802.field_8071;
    }

    private int convertSlot(int slot) {
        // Shifts a hotbar index by 36, for example 0 to 36.
        return slot + 36;
    }
}
