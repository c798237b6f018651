/* Stand-in of the game, not Minecraft itself: ItemEntityRenderer (net.minecraft.client.render.entity.ItemEntityRenderer), only what the mod calls. */
package net.minecraft;

/** ItemEntityRenderer. */
public class class_916 extends class_897<class_1542, class_10039> {
    /** random: reseeded per item entity so its stacked copies keep their offsets. */
    private final class_5819 field_4725 = new class_5819();

    public class_916(class_898 dispatcher, class_327 textRenderer) {
        super(dispatcher, textRenderer);
    }
}
