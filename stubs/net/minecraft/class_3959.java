/* Stand-in of the game, not Minecraft itself: RaycastContext (net.minecraft.world.RaycastContext), only what the mod calls. */
package net.minecraft;

/** A ray from start to end, and what it may stop at. */
public class class_3959 {
    final class_243 start;
    final class_243 end;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        // Shape type, fluid handling and entity are ignored here; the game's raycast uses them.
        this.start = start;
        this.end = end;
    }

    public enum class_3960 {
        field_17558,
        OUTLINE
    }

    public enum class_242 {
        field_1348,
        ANY
    }
}
