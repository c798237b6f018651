package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class c228_p509 extends c475_p850 {
    public c228_p509() {
        super(class_1802.field_8207, "Эндер-Ловушка", "Работает в радиусе 3 блоков", c246_p97.REALLYWORLD);
        setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent e) {
        if (e.isKeyDown(getKey()) && c432_p663.selectedServer == c246_p97.REALLYWORLD) {
            c434_p686.use(getItem());
        }
    }
}
