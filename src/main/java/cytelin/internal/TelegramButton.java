/*
 * Handles a click on a fixed screen region, opening a fixed link. It returns true only for an
 * unhandled left click inside that region.
 */
package cytelin.internal;

import net.minecraft.class_156;

public final class TelegramButton {
    private TelegramButton() {
    }

    public static boolean click(boolean handled, double mouseX, double mouseY, int button) {
        if (handled || button != 0) {
            return false;
        }

        float mainWidth = Fonts.MAINMENU.get().getWidth("A", 20.0f);
        // Both coordinates are offset from screen center by the width of "A" at size 20.
        float x = (Display.sr.getScaledWidth() - mainWidth) / 2.0f - 20.0f - 3.0f - 25.0f - 50.0f;
        float y = (Display.sr.getScaledHeight() - mainWidth) / 2.0f - 32.0f + 24.0f + 3.0f + 24.0f + 3.0f;
        if (!MouseUtil.isInRegion(mouseX, mouseY, x, y, 244.0f, 24.0f)) {
            return false;
        }

        class_156.method_668().method_670("https://t.me/example_channel");
        return true;
    }
}
