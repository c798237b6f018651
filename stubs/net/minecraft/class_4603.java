/* Stand-in of the game, not Minecraft itself: InGameOverlayRenderer (net.minecraft.client.gui.hud.InGameOverlayRenderer), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.FireOverlayMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/** InGameOverlayRenderer: overlays are not drawn here; the mod's FireOverlayMixin hook runs at the head of the fire overlay. */
public class class_4603 {
    /** renderOverlays: the fire overlay while the player burns. */
    public static void renderOverlays(class_310 client, class_4587 matrices, class_4597 vertexConsumers) {
        if (client.field_1724 != null && client.field_1724.isOnFire()) {
            renderFireOverlay(matrices, vertexConsumers);
        }
    }

    private static void renderFireOverlay(class_4587 matrices, class_4597 vertexConsumers) {
        // Only the hook runs; the game draws the fire texture here.
        Launcher.hook(FireOverlayMixin.class, null, "CyteLin$cancelFireOverlay", matrices, vertexConsumers, new CallbackInfo("renderFireOverlay", true));
    }
}
