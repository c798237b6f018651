package cytelin.internal;

import net.minecraft.class_1735;
import net.minecraft.class_332;

/**
 * A container screen was drawn. Carries the draw context, the slot under the mouse (null when
 * none) and the screen's background width and height.
 */
public class c4_p172 extends c308_p291 {
    private final class_332 context;
    private final class_1735 slotHover;
    private final int backgroundWidth;
    private final int backgroundHeight;

    public c4_p172(class_332 context, class_1735 slotHover, int backgroundWidth, int backgroundHeight) {
        this.context = context;
        this.slotHover = slotHover;
        this.backgroundWidth = backgroundWidth;
        this.backgroundHeight = backgroundHeight;
    }

    public class_1735 getSlotHover() {
        return slotHover;
    }
}
