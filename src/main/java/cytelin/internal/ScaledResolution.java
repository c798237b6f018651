package cytelin.internal;

import net.minecraft.class_310;

/**
 * The GUI-scaled size of the game window (the type of Display.sr).
 */
public class ScaledResolution {
    public int getScaledWidth() {
        return class_310.method_1551().method_22683().method_4486();
    }

    public int getScaledHeight() {
        return class_310.method_1551().method_22683().method_4502();
    }
}
