/* Stand-in of the game, not Minecraft itself: DataComponentTypes (net.minecraft.component.DataComponentTypes), only what the mod calls. */
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9304> field_49633 = new class_9331<>("enchantments");
    public static final class_9331<class_1844> field_49651 = new class_9331<>("potion_contents");
    public static final class_9331<class_9279> field_49628 = new class_9331<>("custom_data");
    public static final class_9331<Object> field_50075 = new class_9331<>("food");
    public static final class_9331<Object> field_49646 = new class_9331<>("field_49646");
}
