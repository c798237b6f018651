package cytelin.internal;

import net.minecraft.class_1735;
import net.minecraft.class_332;

/**
 * A container screen was drawn. Carries the slot under the mouse (null when none).
 */
public class ContainerDrawEvent extends Event {
    private final class_1735 slotHover;

    public ContainerDrawEvent(class_332 context, class_1735 slotHover, int backgroundWidth, int backgroundHeight) {
        this.slotHover = slotHover;
    }

    public class_1735 getSlotHover() {
        return slotHover;
    }
}
