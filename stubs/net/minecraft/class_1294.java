/* Stand-in of the game, not Minecraft itself: StatusEffects (net.minecraft.entity.effect.StatusEffects), only what the mod calls. */
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5904 = register("speed");
    public static final class_6880<class_1291> field_5915 = register("instant_health");
    public static final class_6880<class_1291> field_5924 = register("regeneration");
    public static final class_6880<class_1291> field_5907 = register("resistance");
    public static final class_6880<class_1291> field_5905 = register("invisibility");
    public static final class_6880<class_1291> field_5925 = register("night_vision");
    public static final class_6880<class_1291> field_5898 = register("absorption");

    private static class_6880<class_1291> register(String id) {
        return class_7923.field_41174.register(id, new class_1291("effect.minecraft." + id));
    }
}
