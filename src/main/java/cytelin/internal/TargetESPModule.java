package cytelin.internal;

import com.google.common.eventbus.Subscribe;

/**
 * Outlines the current combat target (TargetHud.currentTarget, the player last aimed at) with a box
 * in the accent color, seen through walls.
 */
public class TargetESPModule extends c357_p476 {

    @Subscribe
    public void onTick(TickEvent event) {
        TargetHud.updateTarget();
    }

    @Subscribe
    public void onWorldRender(c292_p0 event) {
        if (TargetHud.currentTarget == null) return;

        c323_p209.drawBox(TargetHud.currentTarget.method_5829(), c294_p279.main.getRGB(), 2f, true, true, false);
    }
}
