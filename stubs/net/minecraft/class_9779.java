/* Stand-in of the game, not Minecraft itself: RenderTickCounter (net.minecraft.client.render.RenderTickCounter), only what the mod calls. */
package net.minecraft;

/** RenderTickCounter: the partial tick of the current frame. */
public class class_9779 {
    private final float tickDelta;

    public class_9779(float tickDelta) {
        this.tickDelta = tickDelta;
    }

    /** getTickDelta(ignoreFreeze). */
    public float method_60637(boolean ignoreFreeze) {
        // Ignores ignoreFreeze, which in the game changes the result while ticking is frozen.
        return tickDelta;
    }
}
