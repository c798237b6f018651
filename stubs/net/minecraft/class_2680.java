/* Stand-in of the game, not Minecraft itself: BlockState (net.minecraft.block.BlockState), only what the mod calls. */
package net.minecraft;

/** A block state. Every block here is air: no shape, no fluid. */
public class class_2680 {
    static final class_2680 AIR = new class_2680();

    public boolean method_26215() {
        return true;
    }

    public class_265 method_26220(class_1922 world, class_2338 pos) {
        return class_259.empty();
    }

    public class_265 method_26218(class_1922 world, class_2338 pos) {
        return class_259.empty();
    }

    public class_3610 method_26227() {
        return class_3610.EMPTY;
    }
}
