package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_310;

public class GuiKeybind extends ModuleBase {
    private final BindSetting openGui = new BindSetting("Открытие гуи", "Открывает гуи с настройками");


    public GuiKeybind() {
        setup(openGui);
    }

    @Subscribe
    public void onKey(KeyEvent e) {
        // Each press of the bound key opens a new MacroScreen screen.
        if (e.isKeyDown(openGui.getKey())) {
            class_310.method_1551().method_1507(new MacroScreen());
        }
    }
}
