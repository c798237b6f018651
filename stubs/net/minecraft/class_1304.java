/* Stand-in of the game, not Minecraft itself: EquipmentSlot (net.minecraft.entity.EquipmentSlot), only what the mod calls. */
package net.minecraft;

public enum class_1304 {
    MAINHAND,
    OFFHAND,
    field_6166,
    field_6172,
    field_6174,
    field_6169;

    /** The hand slot of a hand. */
    static class_1304 of(class_1268 hand) {
        return hand == class_1268.field_5808 ? MAINHAND : OFFHAND;
    }
}
