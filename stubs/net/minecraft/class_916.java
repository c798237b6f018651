/* Stand-in of the game, not Minecraft itself: ItemEntityRenderer (net.minecraft.client.render.entity.ItemEntityRenderer), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.EntityRendererAccessor;
import cytelin.mixin.ItemEntityRendererMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * ItemEntityRenderer: the mod's ItemEntityRendererMixin hooks run at the head of updateRenderState and render (where it
 * draws the item itself and always cancels the original).
 */
public class class_916 extends class_897<class_1542, class_10039> {
    /** random: reseeded per item entity so its stacked copies keep their offsets. */
    private final class_5819 field_4725 = new class_5819();
    private final Hooks hooks = new Hooks();

    public class_916(class_898 dispatcher, class_327 textRenderer) {
        super(dispatcher, textRenderer);
    }

    @Override
    public class_10039 createRenderState() {
        return new class_10039();
    }

    @Override
    public void updateRenderState(class_1542 itemEntity, class_10039 state, float tickDelta) {
        Launcher.hook(hooks, this, "CyteLin$captureEntity", itemEntity, state, tickDelta, new CallbackInfo("updateRenderState", false));
        super.updateRenderState(itemEntity, state, tickDelta);
        // The game keeps a random offset picked at spawn; this one is fixed from the id.
        state.field_53435 = itemEntity.method_5628() * 0.6180339F % 1.0F * (float) Math.PI * 2.0F;
        state.field_55312 = itemEntity.method_5628();
        // Always one copy here; the game shows more for bigger stacks.
        state.field_55311 = 1;
        state.field_55310.set(false, state.field_55310.method_65609());
    }

    /** render: the item is not drawn here (the mod's head hook draws it its own way and cancels this). */
    @Override
    public void render(class_10039 state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        CallbackInfo info = new CallbackInfo("render", true);
        Launcher.hook(hooks, this, "CyteLin$render", state, matrices, vertexConsumers, light, info);
        if (!info.isCancelled()) {
            super.render(state, matrices, vertexConsumers, light);
        }
    }

    /** The mod's ItemEntityRendererMixin (abstract); its hook casts itself to the accessor, so this subclass is one too. */
    private class Hooks extends ItemEntityRendererMixin implements EntityRendererAccessor {
        @Override
        public void CyteLin$renderLabelIfPresent(class_10017 state, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
            class_916.this.CyteLin$renderLabelIfPresent(state, text, matrices, vertexConsumers, light);
        }
    }
}
