package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;
import net.minecraft.class_310;

public class c229_p509 extends c475_p850 {
    public c229_p509() {
        super(class_1802.field_8450, "Темный пульс", "Работает в радиусе 16 блоков", c246_p97.REALLYWORLD);
        setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent e) {
        if (e.isKeyDown(getKey()) && c432_p663.selectedServer == c246_p97.REALLYWORLD) {
            class_310.method_1551().field_1690.field_1832.method_23481(true);
            c434_p686.use(getItem());
            class_310.method_1551().field_1690.field_1832.method_23481(false);
        }
    }
}
