/* Stand-in of the game, not Minecraft itself: LivingEntityRenderer (net.minecraft.client.render.entity.LivingEntityRenderer), only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** LivingEntityRenderer: a model and the feature renderers drawn on it. */
public class class_922<T extends class_1309, S extends class_10017, M> extends class_897<T, S> implements class_3883<S, M> {
    /** model. */
    protected M field_4737;
    /** features. */
    protected final List<class_3887<S, M>> field_4738 = new ArrayList<>();

    public class_922(class_898 dispatcher, class_327 textRenderer, M model) {
        super(dispatcher, textRenderer);
        this.field_4737 = model;
    }

    /** render: the model takes its pose (setAngles), each feature renders on it, then the label. */
    @Override
    @SuppressWarnings("unchecked")
    public void render(S state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (field_4737 instanceof class_572<?> model) {
            ((class_572<class_10034>) model).setAngles((class_10034) state);
        }
        for (class_3887<S, M> feature : field_4738) {
            feature.method_4199(matrices, vertexConsumers, light, state, 0.0F, 0.0F);
        }
        super.render(state, matrices, vertexConsumers, light);
    }

    /** getModel. */
    @Override
    public M method_4038() {
        return field_4737;
    }

    /** addFeature. */
    protected final boolean method_4046(class_3887<S, M> feature) {
        return field_4738.add(feature);
    }
}
