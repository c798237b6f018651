/*
 * Opens a new ClickGui through class_310 when a key event reports its single bound key as pressed.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_310;

public class OpenGuiModule extends ModuleBase {
    private final BindSetting openGui = new BindSetting("Открытие гуи", "Открывает гуи с настройками");

    public OpenGuiModule() {
        setup(openGui);
    }

    public static OpenGuiModule getInstance() {
        return instance(OpenGuiModule.class);
    }

    @Subscribe
    public void onKey(KeyEvent keyEvent) {
        // Each matching key-down builds a fresh ClickGui instead of reusing one.
        if (keyEvent.isKeyDown(openGui.getKey())) {
            class_310.method_1551().method_1507(new ClickGui());
        }
    }
}
