/* Stand-in of the game, not Minecraft itself: Items (net.minecraft.item.Items), only what the mod calls. */
package net.minecraft;

/** Each item once, by its id; items the mod uses but whose id is not known here are named by their field. */
public class class_1802 {
    public static final class_1792 AIR = new class_1792("air");
    public static final class_1792 field_8288 = new class_1792("totem_of_undying");
    public static final class_1792 field_8634 = new class_1776("ender_pearl");
    /**
     * This is built as a plain item here, while the game uses ChorusFruitItem, so checks on the
     * item's class differ.
     */
    public static final class_1792 field_8233 = new class_1792("chorus_fruit").food();
    public static final class_1792 field_8287 = new class_1779("experience_bottle");
    public static final class_1792 field_8463 = new class_1792("golden_apple").food();
    public static final class_1792 field_8367 = new class_1792("enchanted_golden_apple").food();
    public static final class_1792 field_8071 = new class_1792("golden_carrot").food();
    public static final class_1792 field_8574 = new class_1812("potion").potion();
    public static final class_1792 field_8436 = new class_1828("splash_potion").potion();
    public static final class_1792 field_8150 = new class_1803("lingering_potion").potion();
    public static final class_1792 field_8543 = new class_1823("snowball");
    /**
     * This is a plain item here, while the game's ender eye is an EnderEyeItem.
     */
    public static final class_1792 field_8449 = new class_1792("ender_eye");
    public static final class_1792 field_8479 = new class_1792("sugar");
    /**
     * This is a plain item here, while the game's fire charge is a FireChargeItem.
     */
    public static final class_1792 field_8814 = new class_1792("fire_charge");
    public static final class_1792 field_22021 = new class_1792("netherite_scrap");
    /**
     * This is a plain item here, while the game's mace is a MaceItem.
     */
    public static final class_1792 field_49814 = new class_1792("mace");
    public static final class_1792 field_8575 = new class_1792("player_head");
    public static final class_1792 field_8786 = new class_1792("cobweb");
    public static final class_1792 field_8833 = new class_1792("elytra").maxDamage(432);
    public static final class_1792 field_8805 = new class_1792("diamond_helmet").armor(class_1304.field_6169, 363);
    public static final class_1792 field_8058 = new class_1792("diamond_chestplate").armor(class_1304.field_6174, 528);
    public static final class_1792 field_8348 = new class_1792("diamond_leggings").armor(class_1304.field_6172, 495);
    public static final class_1792 field_8285 = new class_1792("diamond_boots").armor(class_1304.field_6166, 429);
    /**
     * The shulker boxes and the cobweb are plain items here, not BlockItems as in the game.
     */
    public static final class_1792 field_8050 = new class_1792("magenta_shulker_box");
    public static final class_1792 field_8520 = new class_1792("pink_shulker_box");
    public static final class_1792 field_8548 = new class_1792("lime_shulker_box");
    public static final class_1792 field_8676 = new class_1792("red_shulker_box");
    public static final class_1792 field_8829 = new class_1792("light_blue_shulker_box");
    public static final class_1792 field_8137 = new class_1792("field_8137");
    public static final class_1792 field_8161 = new class_1792("field_8161");
    public static final class_1792 field_8207 = new class_1792("field_8207");
    public static final class_1792 field_8450 = new class_1792("field_8450");
    public static final class_1792 field_8551 = new class_1792("field_8551");
    public static final class_1792 field_8601 = new class_1792("field_8601");
    public static final class_1792 field_8614 = new class_1792("field_8614");
    public static final class_1792 field_8662 = new class_1792("field_8662");
    public static final class_1792 field_8687 = new class_1792("field_8687");
    public static final class_1792 field_8777 = new class_1792("field_8777");
    public static final class_1792 field_8864 = new class_1792("field_8864");
    public static final class_1792 field_8882 = new class_1792("field_8882");
}
