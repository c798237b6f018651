/* Stand-in of the game, not Minecraft itself: MultiplayerServerListWidget (net.minecraft.client.gui.screen.multiplayer.MultiplayerServerListWidget), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.FeaturedServerRowMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/** The server rows of the multiplayer screen; the mod's FeaturedServerRowMixin hook runs at the head of each row's render. */
public class class_4267 extends class_350<class_350.class_351> {
    public class_4267(class_641 servers) {
        for (class_642 server : servers.field_3749) {
            children.add(new class_4270(server));
        }
    }

    /** A row for one saved server; drawing is dropped. */
    public static class class_4270 extends class_350.class_351 {
        private final class_642 field_19120;

        public class_4270(class_642 server) {
            this.field_19120 = server;
        }

        public class_642 method_20133() {
            return field_19120;
        }

        @Override
        public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
            // Only the hook runs; the game also draws the server's icon, name and status.
            Launcher.hook(new FeaturedServerRowMixin() { }, this, "cytelin$drawBackground", context, index, y, x, entryWidth, entryHeight, mouseX, mouseY, hovered, tickDelta,
                    new CallbackInfo("render", false));
        }
    }
}
