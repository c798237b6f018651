/* Stand-in of the game, not Minecraft itself: BlockState (net.minecraft.block.BlockState), only what the mod calls. */
package net.minecraft;

/** A block state: air (no shape) or a full solid block (one unit cube); no fluid. */
public class class_2680 {
    static final class_2680 AIR = new class_2680(class_259.empty());
    /** A full solid block, as stone's default state: what the stand-in world places with method_8501. */
    public static final class_2680 SOLID = new class_2680(new class_265(java.util.List.of(new class_238(0, 0, 0, 1, 1, 1))));

    private final class_265 shape;

    private class_2680(class_265 shape) {
        this.shape = shape;
    }

    public boolean method_26215() {
        return shape.method_1110();
    }

    public class_265 method_26220(class_1922 world, class_2338 pos) {
        return shape;
    }

    public class_265 method_26218(class_1922 world, class_2338 pos) {
        return shape;
    }

    public class_3610 method_26227() {
        return class_3610.EMPTY;
    }
}
