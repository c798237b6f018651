package cytelin.internal;

import java.awt.Color;
import java.util.stream.StreamSupport;

import net.minecraft.class_1294;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9334;

public class InventoryHighlight extends ModuleBase {
    public BooleanSetting showCarrot = new BooleanSetting("Работать на золотую морковь").setValue(true);
    public SliderSetting foodCarrot = new SliderSetting("Количество голода", 10f, 1f, 20f).visible(showCarrot::isValue);

    public BooleanSetting showGoldenApple = new BooleanSetting("Работать на золотые яблоки").setValue(true);
    public SliderSetting healthGoldenApple = new SliderSetting("Количество хп", 5f, 1f, 10f).visible(showGoldenApple::isValue);

    public BooleanSetting showIscel = new BooleanSetting("Работать на зелье исцеления").setValue(true);
    public SliderSetting healthIscel = new SliderSetting("Количество хп", 5f, 1f, 10f).visible(showIscel::isValue);

    public InventoryHighlight() {
        setup(showCarrot, foodCarrot, showGoldenApple, healthGoldenApple, showIscel, healthIscel);
    }

    public static InventoryHighlight getInstance() {
        return instance(InventoryHighlight.class);
    }

    /**
     * Entry point per drawn slot. It only draws when the slot holds an item and that item meets
     * one of the enabled rules.
     */
    public static void renderSlot(class_332 context, class_1735 slot) {
        InventoryHighlight instance = getInstance();
        if (instance == null || !instance.isEnable() || slot == null || !slot.method_7681()) return;
        Color color = instance.getHighlightColor(slot.method_7677());
        if (color != null) drawPulse(context, slot.field_7873, slot.field_7872, color);
    }

    public static void renderHotbar(class_332 context) {
        InventoryHighlight instance = getInstance();
        if (instance == null || !instance.isEnable()) return;
        instance.drawHotbar(context);
    }

    public static boolean shouldHighlightStack(class_1799 stack) {
        InventoryHighlight instance = getInstance();
        return instance != null && instance.isEnable() && instance.getHighlightColor(stack) != null;
    }

    private void drawHotbar(class_332 context) {
        // Skips hotbar drawing when there is no player or when the client option field_1842 is
        // set.
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1690.field_1842) return;
        // The hotbar is 182 px wide and centred, hence half the width minus 91. It sits 22 px
        // above the bottom edge.
        float x = class_310.method_1551().method_22683().method_4486() / 2f - 91;
        float y = class_310.method_1551().method_22683().method_4502() - 22;
        for (int i = 0; i < 9; i++) {
            Color color = getHighlightColor(class_310.method_1551().field_1724.method_31548().method_5438(i));
            // Hotbar slots are 20 px apart, and the 16 px item area is inset 3 px from the slot
            // frame.
            if (color != null) drawPulse(context, x + 3 + i * 20, y + 3, color);
        }
    }

    private Color getHighlightColor(class_1799 stack) {
        // A player is required because the rules read the player's hunger and health.
        if (class_310.method_1551().field_1724 == null || stack == null || stack.method_7960() || !shouldHighlight(stack))
            return null;
        // sin maps to a 0..1 factor, giving alpha 85..255 with a period of about 440 ms (2π·70).
        // The clamp only guards the range.
        int alpha = class_3532.method_15340((int) (85 + (0.5f + 0.5f * (float) Math.sin(System.currentTimeMillis() / 70.0)) * 170), 85, 255);
        return new Color(45, 255, 70, alpha);
    }

    private boolean shouldHighlight(class_1799 stack) {
        // Rules are checked in order and the first match wins. Thresholds are inclusive, so a
        // hunger slider of 10 matches at 10 or below.
        if (showCarrot.isValue()
                && stack.method_7909() == class_1802.field_8071
                && class_310.method_1551().field_1724.method_7344().method_7586() <= foodCarrot.getValue()) {
            return true;
        }

        if (showGoldenApple.isValue()
                && stack.method_7909() == class_1802.field_8463
                && getHearts() <= healthGoldenApple.getValue()) {
            return true;
        }

        // Hearts are health / 2, so a slider of 5 matches at 10 health or less.
        return showIscel.isValue() && isHealingPotion(stack) && getHearts() <= healthIscel.getValue();
    }

    private float getHearts() {
        return class_310.method_1551().field_1724.method_6032() / 2f;
    }

    private boolean isHealingPotion(class_1799 stack) {
        // Three potion item kinds are accepted. The effect check below decides whether a potion
        // counts as healing.
        if (stack.method_7909() != class_1802.field_8574
                && stack.method_7909() != class_1802.field_8436
                && stack.method_7909() != class_1802.field_8150) {
            return false;
        }

        class_1844 contents = stack.method_57824(class_9334.field_49651);
        // A potion with no contents component is never highlighted.
        if (contents == null) return false;

        return StreamSupport.stream(contents.method_57397().spliterator(), false)
                .anyMatch(effect -> effect.method_5579().equals(class_1294.field_5915));
    }

    private static void drawPulse(class_332 context, float x, float y, Color color) {
        // Only the pulsing alpha of the passed colour is used, and its RGB is replaced. 255 / 3 =
        // 85, so the fill alpha runs 35..85.
        int alpha = class_3532.method_15340(color.getAlpha() / 3, 35, 90);
        context.method_25294((int) x, (int) y, (int) (x + 16), (int) (y + 16), new Color(0, 255, 55, alpha).getRGB());
    }
}
