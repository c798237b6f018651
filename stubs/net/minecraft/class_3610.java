/* Stand-in of the game, not Minecraft itself: FluidState (net.minecraft.fluid.FluidState), only what the mod calls. */
package net.minecraft;

/** The fluid in a block; the only fluid here is none. */
public class class_3610 {
    static final class_3610 EMPTY = new class_3610();

    public boolean method_15767(class_6862 tag) {
        return false;
    }
}
