package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class c298_p548 extends c475_p850 {
    public c298_p548() {
        super(class_1802.field_8137,
                "Стан",
                "Работает в радиусе 30 блоков", c246_p97.HOLYWORLD);
        this.setEnable(true);
    }
    @Subscribe
    public void key(KeyEvent e) {
        if (e.isKeyDown(getKey()) && c432_p663.selectedServer == c246_p97.HOLYWORLD) {
            c434_p686.use(getItem());

        }
    }

}
