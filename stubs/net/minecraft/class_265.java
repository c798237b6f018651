/* Stand-in of the game, not Minecraft itself: VoxelShape (net.minecraft.util.shape.VoxelShape), only what the mod calls. */
package net.minecraft;

import java.util.List;

/** A block's shape as boxes in block coordinates. */
public class class_265 {
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = boxes;
    }

    public boolean method_1110() {
        return boxes.isEmpty();
    }

    public void method_1089(class_259.class_260 consumer) {
        for (class_238 box : boxes) {
            consumer.consume(box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324);
        }
    }
}
