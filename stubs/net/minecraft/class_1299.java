/* Stand-in of the game, not Minecraft itself: EntityType (net.minecraft.entity.EntityType), only what the mod calls. */
package net.minecraft;

/** A kind of entity and its size. */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1538> field_6112 = new class_1299<>("lightning_bolt", 0.0F, 0.0F);
    static final class_1299<class_1657> PLAYER = new class_1299<>("player", 0.6F, 1.8F);
    static final class_1299<class_1542> ITEM = new class_1299<>("item", 0.25F, 0.25F);

    final String id;
    final float width;
    final float height;

    public class_1299(String id, float width, float height) {
        this.id = id;
        this.width = width;
        this.height = height;
    }
}
