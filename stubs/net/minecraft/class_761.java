/* Stand-in of the game, not Minecraft itself: WorldRenderer (net.minecraft.client.render.WorldRenderer), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.WorldRendererMixin;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * WorldRenderer: the world is not drawn here. render asks the sky colour and passes each entity in view to the
 * dispatcher (only labels and the mod's own draws happen), with the mod's WorldRendererMixin hooks at its head and tail.
 */
public class class_761 {
    /** render: the world pass of a frame. */
    public void render(class_9922 allocator, class_9779 tickCounter, boolean renderBlockOutline, class_4184 camera,
                       class_757 gameRenderer, Matrix4f positionMatrix, Matrix4f projectionMatrix) {
        renderBlockOutline = (boolean) Launcher.hook(WorldRendererMixin.class, this, "CyteLin$cancelVanillaBlockOutline", renderBlockOutline);
        class_310 client = class_310.method_1551();
        float tickDelta = tickCounter.method_60637(false);
        client.field_1687.getSkyColor(camera.method_19326(), tickDelta);
        class_898 dispatcher = client.method_1561();
        class_243 cameraPos = camera.method_19326();
        class_4604 frustum = new class_4604();
        for (class_1297 entity : client.field_1687.getEntities()) {
            boolean thirdPerson = !client.field_1690.method_31044().method_31034();
            if ((entity == client.method_1560() && !thirdPerson) || !dispatcher.shouldRender(entity, frustum, cameraPos.field_1352, cameraPos.field_1351, cameraPos.field_1350)) {
                continue;
            }
            client.hasOutline(entity);
            class_243 pos = entity.method_30950(tickDelta).method_1020(cameraPos);
            dispatcher.method_62424(entity, pos.field_1352, pos.field_1351, pos.field_1350, tickDelta, new class_4587(), client.method_22940().method_23000(), 15728880);
        }
        Launcher.hook(WorldRendererMixin.class, this, "CyteLin$renderBlockOverlay", allocator, tickCounter, renderBlockOutline, camera,
                gameRenderer, positionMatrix, projectionMatrix, new CallbackInfo("render", false));
    }
}
