package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_1799;
import net.minecraft.class_3532;

public class ArmorDurability extends ModuleBase {
    public ArmorDurability() {
        setName("ArmorDurability");
    }

    /**
     * Recolours damageable stacks by durability tier. The original colour comes back unchanged
     * when the module is off, the stack is null or empty, or it cannot take damage.
     */
    public int getArmorColor(class_1799 stack, int originalColor) {
        if (!isEnable() || stack == null || stack.method_7960() || !stack.method_7963()) return originalColor;

        int maxDamage = stack.method_7936();
        int damage = stack.method_7919();
        // Undamaged items and items with no max damage keep their colour. This also keeps the
        // percent division below away from zero.
        if (maxDamage <= 0 || damage <= 0) return originalColor;

        float durability = getDurabilityPercent(stack);
        Color color = getDurabilityColor(durability);
        int alpha = originalColor >>> 24;
        // A colour with no alpha bits would be invisible, so zero alpha becomes fully opaque.
        if (alpha == 0) alpha = 0xFF;

        return (alpha << 24)
                | (color.getRed() << 16)
                | (color.getGreen() << 8)
                | color.getBlue();
    }

    private float getDurabilityPercent(class_1799 stack) {
        // Example: max 400, damage 100 gives 0.75. Tier tests use strict ">", so 0.75 falls to the
        // 0.55 tier, not the top one.
        return class_3532.method_15363((float) (stack.method_7936() - stack.method_7919()) / stack.method_7936(), 0f, 1f);
    }

    private Color getDurabilityColor(float durability) {
        if (durability > 0.75f) return new Color(75, 255, 120);
        if (durability > 0.55f) return new Color(255, 232, 74);
        if (durability > 0.35f) return new Color(255, 151, 44);
        if (durability > 0.2f) return new Color(255, 67, 67);
        if (durability > 0.08f) return new Color(145, 18, 18);
        return new Color(45, 0, 0);
    }

    public static ArmorDurability getInstance() {
        return instance(ArmorDurability.class);
    }
}
