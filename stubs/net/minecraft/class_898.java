/* Stand-in of the game, not Minecraft itself: EntityRenderDispatcher (net.minecraft.client.render.entity.EntityRenderDispatcher), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.EntityRenderMixin;

import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Launcher;

/** EntityRenderDispatcher: the camera and the renderers by entity kind; drawing (and so shadows) is dropped. */
public class class_898 {
    /** camera. */
    public class_4184 field_4686 = new class_4184();
    private final class_1007 playerRenderer;
    private final class_916 itemRenderer;
    private final class_897<class_1297, class_10017> defaultRenderer;

    public class_898() {
        class_327 textRenderer = new class_327();
        this.playerRenderer = new class_1007(this, textRenderer);
        this.itemRenderer = new class_916(this, textRenderer);
        this.defaultRenderer = new class_897<>(this, textRenderer);
    }

    /** getRenderer: the player renderer for players, the item renderer for item entities. */
    public class_897<?, ?> method_3953(class_1297 entity) {
        if (entity instanceof class_742) {
            return playerRenderer;
        }
        if (entity instanceof class_1542) {
            return itemRenderer;
        }
        return defaultRenderer;
    }

    /** setRenderShadows. */
    public void method_3948(boolean renderShadows) {
    }

    /** getRotation: the camera's rotation. */
    public Quaternionf method_24197() {
        return field_4686.method_23767();
    }

    /** shouldRender: every entity is in view here (the mod's head hook may cull it). */
    public boolean shouldRender(class_1297 entity, class_4604 frustum, double x, double y, double z) {
        CallbackInfoReturnable<Boolean> info = new CallbackInfoReturnable<>("shouldRender", true);
        Launcher.hook(EntityRenderMixin.class, this, "cytelin$skipHiddenEntities", entity, frustum, x, y, z, info);
        return info.isCancelled() ? info.getReturnValue() : true;
    }

    /** render(entity, x, y, z, tickDelta, matrices, vertexConsumers, light): its renderer's state for this frame, then its render. */
    @SuppressWarnings("unchecked")
    public void method_62424(class_1297 entity, double x, double y, double z, float tickDelta, class_4587 matrices,
                             class_4597 vertexConsumers, int light) {
        class_897<class_1297, class_10017> renderer = (class_897<class_1297, class_10017>) method_3953(entity);
        // x, y and z are ignored here; the game moves the matrices there before the renderer
        // draws.
        renderer.render(renderer.getAndUpdateRenderState(entity, tickDelta), matrices, vertexConsumers, light);
    }
}
