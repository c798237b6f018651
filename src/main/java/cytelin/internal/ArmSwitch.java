package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1306;
import net.minecraft.class_310;

public class ArmSwitch extends ModuleBase {
    private final BindSetting key = new BindSetting("Кнопка");

    public ArmSwitch() {
        setup(key);
    }

    @Subscribe
    public void onKey(KeyEvent e) {
        if (e.isKeyDown(key.getKey())) {
            class_310.method_1551().field_1724.method_7283(
                    class_310.method_1551().field_1724.method_6068() == class_1306.field_6183
                            ? class_1306.field_6182 : class_1306.field_6183
            );
        }
    }
}
