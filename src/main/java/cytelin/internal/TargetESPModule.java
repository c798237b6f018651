package cytelin.internal;

import com.google.common.eventbus.Subscribe;

/**
 * Outlines the current combat target (TargetHud.currentTarget, the player last aimed at) with a box
 * in the accent color, seen through walls.
 */
public class TargetESPModule extends ModuleBase {

    @Subscribe
    public void onTick(TickEvent event) {
        TargetHud.updateTarget();
    }

    @Subscribe
    public void onWorldRender(RenderWorldEvent event) {
        if (TargetHud.currentTarget == null) return;

        WorldShapes.drawBox(TargetHud.currentTarget.method_5829(), Theme.main.getRGB(), 2f, true, true, false);
    }
}
