/* Stand-in of the game, not Minecraft itself: PlayerEntityRenderer (net.minecraft.client.render.entity.PlayerEntityRenderer), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.PlayerShrinkMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/** PlayerEntityRenderer: the armour worn is a feature on the model; the mod's PlayerShrinkMixin hook runs at the tail of scale. */
public class class_1007 extends class_922<class_742, class_10055, class_591> {
    public class_1007(class_898 dispatcher, class_327 textRenderer) {
        super(dispatcher, textRenderer, new class_591());
        method_4046(new class_970<>(this));
    }

    @Override
    public class_10055 createRenderState() {
        return new class_10055();
    }

    @Override
    public void updateRenderState(class_742 player, class_10055 state, float tickDelta) {
        super.updateRenderState(player, state, tickDelta);
        state.field_53529 = player.method_7334().getName();
        state.equippedHeadStack = player.method_6118(class_1304.field_6169);
        state.equippedChestStack = player.method_6118(class_1304.field_6174);
        state.equippedLegsStack = player.method_6118(class_1304.field_6172);
        state.equippedFeetStack = player.method_6118(class_1304.field_6166);
    }

    /** scale: a player's model is drawn at 15/16 of its size. */
    @Override
    protected void scale(class_10055 state, class_4587 matrices) {
        matrices.method_22905(0.9375F, 0.9375F, 0.9375F);
        Launcher.hook(PlayerShrinkMixin.class, this, "CyteLin$shrinkModel", state, matrices, new CallbackInfo("scale", false));
    }
}
