/* Stand-in of the game, not Minecraft itself: VoxelShapes (net.minecraft.util.shape.VoxelShapes), only what the mod calls. */
package net.minecraft;

public class class_259 {
    private static final class_265 EMPTY = new class_265(java.util.List.of());

    public static class_265 empty() {
        return EMPTY;
    }

    /** Receives the corners of each box of a shape. */
    @FunctionalInterface
    public interface class_260 {
        void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
    }
}
