package cytelin.internal;

import net.minecraft.class_1041;
import net.minecraft.class_310;

/**
 * Holder for the game window
 */
public interface WindowHolder {
    /**
     * Captured once when the interface initializes; a null from method_1551 then would make that
     * initialization fail.
     */
    class_1041 mw = class_310.method_1551().method_22683();
}
