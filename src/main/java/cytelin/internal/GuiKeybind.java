package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_310;

public class GuiKeybind extends c357_p476 {
    private final c10_p480 openGui = new c10_p480("Открытие гуи", "Открывает гуи с настройками");


    public GuiKeybind() {
        setup(openGui);
    }

    @Subscribe
    public void onKey(KeyEvent e) {
        // Each press of the bound key opens a new c432_p663 screen.
        if (e.isKeyDown(openGui.getKey())) {
            class_310.method_1551().method_1507(new c432_p663());
        }
    }
}
