/* Stand-in of the game, not Minecraft itself: PlayerEntityRenderer (net.minecraft.client.render.entity.PlayerEntityRenderer), only what the mod calls. */
package net.minecraft;

/** PlayerEntityRenderer. */
public class class_1007 extends class_922<class_742, class_10055, class_591> {
    public class_1007(class_898 dispatcher, class_327 textRenderer) {
        super(dispatcher, textRenderer, new class_591());
    }

    @Override
    public class_10055 createRenderState() {
        return new class_10055();
    }

    @Override
    public void updateRenderState(class_742 player, class_10055 state, float tickDelta) {
        super.updateRenderState(player, state, tickDelta);
        state.field_53529 = player.method_7334().getName();
    }
}
