/* Stand-in of the game, not Minecraft itself: EntityAttribute (net.minecraft.entity.attribute.EntityAttribute), only what the mod calls. */
package net.minecraft;

public class class_1320 {
    private final double fallback;

    public class_1320(double fallback) {
        this.fallback = fallback;
    }

    double getDefaultValue() {
        return fallback;
    }
}
