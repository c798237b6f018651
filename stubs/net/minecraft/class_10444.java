/* Stand-in of the game, not Minecraft itself: ItemRenderState (net.minecraft.client.render.item.ItemRenderState), only what the mod calls. */
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** ItemRenderState: what an item renders as; empty until an item is set. Rendering is dropped. */
public class class_10444 {
    /** Where the last item was rendered (its pose matrix); the draws themselves are dropped. */
    public static Matrix4f lastPose;
    private boolean empty = true;
    private boolean depth;
    private class_804 transformation = new class_804(new Vector3f(1.0F, 1.0F, 1.0F));

    /** Sets what the state holds: an item, whether its model has depth, and its display transformation. */
    public void set(boolean hasDepth, class_804 transformation) {
        this.empty = false;
        this.depth = hasDepth;
        this.transformation = transformation;
    }

    /** isEmpty. */
    public boolean method_65606() {
        return empty;
    }

    /** hasDepth. */
    public boolean method_65607() {
        return depth;
    }

    /** getTransformation. */
    public class_804 method_65609() {
        return transformation;
    }

    /** render(matrices, vertexConsumers, light, overlay). */
    public void method_65604(class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        lastPose = new Matrix4f(matrices.method_23760().method_23761());
    }
}
