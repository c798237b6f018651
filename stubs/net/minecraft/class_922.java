/* Stand-in of the game, not Minecraft itself: LivingEntityRenderer (net.minecraft.client.render.entity.LivingEntityRenderer), only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import cytelin.mixin.HitColorMixin;
import cytelin.mixin.SelfNameTagMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Launcher;

/**
 * LivingEntityRenderer: a model and the feature renderers drawn on it. The mod's HitColorMixin hooks run at the head of
 * updateRenderState, at the head and tail of render and on the model's colour; its SelfNameTagMixin hooks at the head
 * of hasLabel and the tail of updateRenderState.
 */
public class class_922<T extends class_1309, S extends class_10042, M> extends class_897<T, S> implements class_3883<S, M> {
    /** model. */
    protected M field_4737;
    /** features. */
    protected final List<class_3887<S, M>> field_4738 = new ArrayList<>();

    public class_922(class_898 dispatcher, class_327 textRenderer, M model) {
        super(dispatcher, textRenderer);
        this.field_4737 = model;
    }

    @Override
    public void updateRenderState(T entity, S state, float tickDelta) {
        Launcher.hook(HitColorMixin.class, this, "CyteLin$captureHurt", entity, state, tickDelta, new CallbackInfo("updateRenderState", false));
        super.updateRenderState(entity, state, tickDelta);
        Launcher.hook(SelfNameTagMixin.class, this, "CyteLin$ownLabelText", entity, state, tickDelta, new CallbackInfo("updateRenderState", false));
    }

    /** hasLabel: not the camera's own entity. */
    @Override
    protected boolean hasLabel(T entity, double squaredDistanceToCamera) {
        CallbackInfoReturnable<Boolean> info = new CallbackInfoReturnable<>("hasLabel", true);
        Launcher.hook(SelfNameTagMixin.class, this, "CyteLin$showOwnLabel", entity, squaredDistanceToCamera, info);
        if (info.isCancelled()) {
            return info.getReturnValue();
        }
        // The game also checks distance, invisibility, team name-tag rules, passengers and the
        // hidden HUD; this stub checks only the camera entity.
        return super.hasLabel(entity, squaredDistanceToCamera) && entity != class_310.method_1551().method_1560();
    }

    /**
     * render: the model takes its pose (scale, setAngles) and is drawn in white, each feature renders on it, then the
     * label.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void render(S state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        Launcher.hook(HitColorMixin.class, this, "CyteLin$beginHurtArmor", state, matrices, vertexConsumers, light, new CallbackInfo("render", false));
        matrices.method_22903();
        scale(state, matrices);
        if (field_4737 instanceof class_572<?> model) {
            ((class_572<class_10034>) model).setAngles((class_10034) state);
            model.render(matrices, (int) Launcher.hook(HitColorMixin.class, this, "CyteLin$tintHurtModel", -1));
        }
        for (class_3887<S, M> feature : field_4738) {
            // The game passes the state's yaw and pitch here, not 0.
            feature.method_4199(matrices, vertexConsumers, light, state, 0.0F, 0.0F);
        }
        matrices.method_22909();
        super.render(state, matrices, vertexConsumers, light);
        Launcher.hook(HitColorMixin.class, this, "CyteLin$endHurtArmor", state, matrices, vertexConsumers, light, new CallbackInfo("render", false));
    }

    /** scale: the model's own scale (none here). */
    protected void scale(S state, class_4587 matrices) {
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
