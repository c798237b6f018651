/* Stand-in of the game, not Minecraft itself: BufferBuilderStorage (net.minecraft.client.render.BufferBuilderStorage), only what the mod calls. */
package net.minecraft;

public class class_4599 {
    private final class_4597.class_4598 entityVertexConsumers = new class_4597.class_4598();

    /** getEntityVertexConsumers. */
    public class_4597.class_4598 method_23000() {
        return entityVertexConsumers;
    }
}
