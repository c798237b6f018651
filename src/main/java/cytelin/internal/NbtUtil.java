package cytelin.internal;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Reads an item stack's custom NBT.
 */
public final class NbtUtil {
    private NbtUtil() {
    }

    /**
     * A copy of the stack's custom data, or null when it has none.
     */
    public static class_2487 getNBT(class_1799 stack) {
        class_9279 data = stack.method_57824(class_9334.field_49628);
        return data == null ? null : data.method_57461();
    }
}
