package cytelin.internal;

import net.minecraft.class_1735;
import net.minecraft.class_332;

/**
 * A container screen was drawn. Carries the slot under the mouse (null when none).
 */
public class c4_p172 extends c308_p291 {
    private final class_1735 slotHover;

    public c4_p172(class_332 context, class_1735 slotHover, int backgroundWidth, int backgroundHeight) {
        this.slotHover = slotHover;
    }

    public class_1735 getSlotHover() {
        return slotHover;
    }
}
