/* Stand-in of the game, not Minecraft itself: EntityAttributes (net.minecraft.entity.attribute.EntityAttributes), only what the mod calls. */
package net.minecraft;

public class class_5134 {
    private static final class_2378<class_1320> REGISTRY = new class_2378<>();
    public static final class_6880<class_1320> field_23721 = REGISTRY.register("attack_damage", new class_1320(1.0));
}
