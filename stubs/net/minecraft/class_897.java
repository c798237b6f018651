/* Stand-in of the game, not Minecraft itself: EntityRenderer (net.minecraft.client.render.entity.EntityRenderer), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.EntityRendererAccessor;

/**
 * EntityRenderer: its dispatcher and text renderer; drawing is not rebuilt. It implements the mod's
 * EntityRendererAccessor, which the mod's mixin adds to it in the game.
 */
public class class_897<T extends class_1297, S extends class_10017> implements EntityRendererAccessor {
    /** dispatcher. */
    protected final class_898 field_4676;
    private final class_327 field_27760;

    public class_897(class_898 dispatcher, class_327 textRenderer) {
        this.field_4676 = dispatcher;
        this.field_27760 = textRenderer;
    }

    /** getTextRenderer. */
    public class_327 method_3932() {
        return field_27760;
    }

    /** renderLabelIfPresent: the name label is not drawn here. */
    protected void method_3926(S state, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void CyteLin$renderLabelIfPresent(class_10017 state, class_2561 text, class_4587 matrices,
                                             class_4597 vertexConsumers, int light) {
        method_3926((S) state, text, matrices, vertexConsumers, light);
    }
}
