/* Stand-in of the game, not Minecraft itself: VertexConsumerProvider (net.minecraft.client.render.VertexConsumerProvider), only what the mod calls. */
package net.minecraft;

/** VertexConsumerProvider: a vertex consumer for each render layer. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Immediate: hands out buffer builders; draw() drops what was written. */
    class class_4598 implements class_4597 {
        @Override
        public class_4588 getBuffer(class_1921 layer) {
            // A fresh builder each call, unlike the game, which hands back the layer's pending
            // one.
            return new class_287(layer.getDrawMode(), layer.getVertexFormat());
        }

        /** draw. */
        public void method_22993() {
        }
    }
}
