/* Stand-in of the game, not Minecraft itself: EntityRenderer (net.minecraft.client.render.entity.EntityRenderer), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.EntityRendererAccessor;
import cytelin.mixin.EntityRendererMixin;
import cytelin.mixin.EntityRendererNameTagMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * EntityRenderer: its dispatcher and text renderer; an entity's render state is made each frame, and the entity's name
 * label is the only part drawn (dropped, its text kept in lastLabel): the mod's EntityRendererMixin and
 * EntityRendererNameTagMixin hooks run at the head of renderLabelIfPresent. It implements the mod's
 * EntityRendererAccessor, which the mod's mixin adds to it in the game.
 */
public class class_897<T extends class_1297, S extends class_10017> implements EntityRendererAccessor {
    /** The text of the last name label drawn the game's way (the draw itself is dropped). */
    public static class_2561 lastLabel;
    /** dispatcher. */
    protected final class_898 field_4676;
    private final class_327 field_27760;
    /** The mod's EntityRendererNameTagMixin: it is abstract, so this subclass answers its shadowed getTextRenderer from here. */
    private final EntityRendererNameTagMixin nameTagHooks = new EntityRendererNameTagMixin() {
        @Override
        protected class_327 method_3932() {
            return class_897.this.method_3932();
        }
    };

    public class_897(class_898 dispatcher, class_327 textRenderer) {
        this.field_4676 = dispatcher;
        this.field_27760 = textRenderer;
    }

    /** getTextRenderer. */
    public class_327 method_3932() {
        return field_27760;
    }

    /** createRenderState. */
    @SuppressWarnings("unchecked")
    public S createRenderState() {
        // The game leaves this abstract; here the base state is given, so a renderer with its own
        // state type must override it.
        return (S) new class_10017();
    }

    /** getAndUpdateRenderState. */
    public final S getAndUpdateRenderState(T entity, float tickDelta) {
        S state = createRenderState();
        updateRenderState(entity, state, tickDelta);
        return state;
    }

    /** updateRenderState: age, sneaking, and the name label where hasLabel says so. */
    public void updateRenderState(T entity, S state, float tickDelta) {
        state.field_53328 = entity.field_6012 + tickDelta;
        state.field_53334 = entity.method_5715();
        boolean label = hasLabel(entity, field_4676.field_4686.method_19326().method_1025(entity.method_19538()));
        state.field_53337 = label ? entity.method_5476() : null;
        state.field_53338 = label ? new class_243(0.0, entity.method_17682() + 0.5, 0.0) : null;
    }

    /** hasLabel(entity, squaredDistanceToCamera): players show their name. */
    protected boolean hasLabel(T entity, double squaredDistanceToCamera) {
        // The game's base renderer decides by the entity's own name rules, not by whether it is a
        // player.
        return entity instanceof class_1657;
    }

    /** render: the entity is not drawn here; its label is, when the state has one. */
    public void render(S state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (state.field_53337 != null) {
            method_3926(state, state.field_53337, matrices, vertexConsumers, light);
        }
    }

    /** renderLabelIfPresent: the name label is drawn (dropped) unless the mod's hook draws its own and cancels. */
    protected void method_3926(S state, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light) {
        text = (class_2561) Launcher.hook(EntityRendererMixin.class, this, "CyteLin$protectEntityLabel", text);
        CallbackInfo info = new CallbackInfo("renderLabelIfPresent", true);
        Launcher.hook(nameTagHooks, this, "cytelin$renderCustomNameTag", state, text, matrices, vertexConsumers, light, info);
        if (!info.isCancelled()) {
            lastLabel = text;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void CyteLin$renderLabelIfPresent(class_10017 state, class_2561 text, class_4587 matrices,
                                             class_4597 vertexConsumers, int light) {
        method_3926((S) state, text, matrices, vertexConsumers, light);
    }
}
