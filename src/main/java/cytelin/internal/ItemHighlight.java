package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

/**
 * Tints inventory slots and hotbar slots that hold one of the configured items, with an optional
 * pulsing alpha.
 */
public class ItemHighlight extends ModuleBase {

    private static float BRIGHTNESS;

    public final ModeSetting mode = new ModeSetting("Режим", "Обычный", "Пульсация");

    public final ItemColorSetting enchantedGapple = setting("Зачарованное Яблоко", class_1802.field_8367, new Color(255, 50, 50, 100));

    public final ItemColorSetting gapple = setting("Золотое Яблоко", class_1802.field_8463, new Color(255, 200, 0, 100));

    public final ItemColorSetting chorus = setting("Хорус", class_1802.field_8233, new Color(200, 50, 255, 100));

    public final ItemColorSetting totem = setting("Тотем", class_1802.field_8288, new Color(255, 255, 50, 100));

    public final ItemColorSetting scrap = setting("Тряпка(FT)", class_1802.field_22021, new Color(150, 75, 0, 100));

    public final ItemColorSetting sugar = setting("Явная пыль(FT)", class_1802.field_8479, new Color(255, 255, 255, 100));

    public final ItemColorSetting enderEye = setting("Дизорентация(FT)", class_1802.field_8449, new Color(50, 255, 150, 100));

    public final ItemColorSetting expBottle = setting("Пузырьки опыта", class_1802.field_8287, new Color(50, 255, 50, 100));

    public final ItemColorSetting splashPotion = setting("Взрывное Зелье", class_1802.field_8436, new Color(255, 50, 255, 100));

    public final ItemColorSetting potion = setting("Зелье", class_1802.field_8574, new Color(100, 100, 255, 100));

    /**
     * Lookup is by the stack's item, so each key must be the same item its setting was created
     * with.
     */
    private final Map<class_1792, ItemColorSetting> itemSettings = new LinkedHashMap<>();

    public ItemHighlight() {
        itemSettings.put(class_1802.field_8367, enchantedGapple);
        itemSettings.put(class_1802.field_8463, gapple);
        itemSettings.put(class_1802.field_8233, chorus);
        itemSettings.put(class_1802.field_8288, totem);
        itemSettings.put(class_1802.field_22021, scrap);
        itemSettings.put(class_1802.field_8479, sugar);
        itemSettings.put(class_1802.field_8449, enderEye);
        itemSettings.put(class_1802.field_8287, expBottle);
        itemSettings.put(class_1802.field_8436, splashPotion);
        itemSettings.put(class_1802.field_8574, potion);

        setup(
                mode,
                enchantedGapple,
                gapple,
                chorus,
                totem,
                scrap,
                sugar,
                enderEye,
                expBottle,
                splashPotion,
                potion
        );
    }

    public static ItemHighlight getInstance() {
        return instance(ItemHighlight.class);
    }

    public static void renderSlot(class_332 context, class_1735 slot) {
        ItemHighlight item = getInstance();
        if (item == null || !item.isEnable() || slot == null || !slot.method_7681()) return;

        Color color = item.getHighlightColor(slot.method_7677());
        if (color == null) return;

        // Fills a 16×16 square from the slot's own coordinates.
        context.method_25294(slot.field_7873, slot.field_7872, slot.field_7873 + 16, slot.field_7872 + 16, color.getRGB());
    }

    public static void renderHotbarItemBackground(class_332 context, int x, int y, class_1799 item) {
        ItemHighlight highlight = getInstance();
        if (highlight == null || !highlight.isEnable()) return;

        // Unlike renderSlot, this path skips the InventoryHighlight check.
        Color color = highlight.getHotbarColor(item);
        if (color == null) return;

        context.method_25294(x, y, x + 16, y + 16, color.getRGB());
    }

    @Subscribe
    public void onRender2D(RenderHudEvent event) {
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1690.field_1842) return;

        class_332 context = event.getContext();
        context.method_51448().method_22903();
        // Must stay paired with the pop at the end. The z offset of 300 applies only between them.
        context.method_51448().method_46416(0, 0, 300);

        // The hotbar is centred: x = width/2 - 91 and y = height - 22. With a 3 px inset and a 20
        // px stride, slot 0 is at hotbarX+3 and slot 8 is at hotbarX+163.
        float hotbarX = class_310.method_1551().method_22683().method_4486() / 2f - 91;
        float hotbarY = class_310.method_1551().method_22683().method_4502() - 22;

        for (int i = 0; i < 9; i++) {
            class_1799 item = class_310.method_1551().field_1724.method_31548().method_5438(i);
            // Only stacks for which method_7904 is true get this overlay.
            if (!class_310.method_1551().field_1724.method_7357().method_7904(item)) continue;

            Color color = getHotbarColor(item);
            if (color == null) continue;

            float x = hotbarX + 3 + i * 20;
            float y = hotbarY + 3;
            context.method_25294((int) x, (int) y, (int) (x + 16), (int) (y + 16), boostCooldownPulse(color).getRGB());
        }

        context.method_51448().method_22909();
    }

    /**
     * Pulse mode adds 35 to the already computed alpha and clamps it to [40, 255], so 100 becomes
     * 135 and 240 becomes 255.
     */
    private Color boostCooldownPulse(Color base) {
        if (!mode.is("Пульсация")) return base;
        return new Color(
                base.getRed(),
                base.getGreen(),
                base.getBlue(),
                class_3532.method_15340(base.getAlpha() + 35, 40, 255)
        );
    }

    private Color getHotbarColor(class_1799 item) {
        if (item == null || item.method_7960()) return null;

        ItemColorSetting itemSetting = itemSettings.get(item.method_7909());
        if (itemSetting == null || !itemSetting.isEnabled()) return null;

        Color base = itemSetting.getColor();
        // Alpha is scaled by 1.8 and capped at 255, so 100 becomes 180 and 150 becomes 255.
        int alpha = Math.min((int) (base.getAlpha() * 1.8f), 255);

        if (mode.is("Пульсация")) {
            // The wave runs from 0.35 to 1.0 with a period of about 1634 ms (2π·260). At alpha 180
            // this gives 63 to 180, with a floor of 25.
            float wave = 0.35f + (0.5f + 0.5f * (float) Math.sin(System.currentTimeMillis() / 260.0)) * 0.65f;
            alpha = class_3532.method_15340((int) (alpha * wave), 25, 255);
        }

        return new Color(base.getRed(), base.getGreen(), base.getBlue(), alpha);
    }

    private Color getHighlightColor(class_1799 item) {
        if (item == null || item.method_7960()) return null;
        // Stacks that InventoryHighlight flags get no tint here.
        if (InventoryHighlight.shouldHighlightStack(item)) return null;

        ItemColorSetting itemSetting = itemSettings.get(item.method_7909());
        if (itemSetting == null || !itemSetting.isEnabled()) return null;

        Color base = itemSetting.getColor();
        int alpha = Math.min((int) (base.getAlpha() * 1.8f), 255);

        if (mode.is("Пульсация")) {
            float wave = 0.35f + (0.5f + 0.5f * (float) Math.sin(System.currentTimeMillis() / 260.0)) * 0.65f;
            alpha = class_3532.method_15340((int) (alpha * wave), 25, 255);
        }

        return new Color(base.getRed(), base.getGreen(), base.getBlue(), alpha);
    }

    private static ItemColorSetting setting(String name, class_1792 item, Color color) {
        return new ItemColorSetting(name, item, color);
    }
}
