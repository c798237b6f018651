/* Stand-in of the game, not Minecraft itself: Potions (net.minecraft.potion.Potions), only what the mod calls. */
package net.minecraft;

public class class_1847 {
    private static final class_2378<class_1842> REGISTRY = new class_2378<>();
    public static final class_6880<class_1842> field_8963 = REGISTRY.register("healing", new class_1842(new class_1293(class_1294.field_5915, 1, 0)));
    public static final class_6880<class_1842> field_8980 = REGISTRY.register("strong_healing", new class_1842(new class_1293(class_1294.field_5915, 1, 1)));
}
