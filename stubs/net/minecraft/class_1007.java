/* Stand-in of the game, not Minecraft itself: PlayerEntityRenderer (net.minecraft.client.render.entity.PlayerEntityRenderer), only what the mod calls. */
package net.minecraft;

/** PlayerEntityRenderer. */
public class class_1007 extends class_922<class_742, class_10055, class_591> {
    public class_1007(class_898 dispatcher, class_327 textRenderer) {
        super(dispatcher, textRenderer, new class_591());
    }
}
