package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class c305_p548 extends c475_p850 {

    public c305_p548() {
        super(class_1802.field_8548, "Рюкзак Infinity", "Можно сложить вещи", c246_p97.HOLYWORLD);
        setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent e) {
        if (e.isKeyDown(getKey())) {
            if (c432_p663.selectedServer == c246_p97.HOLYWORLD) {
                c434_p686.use(getItem());
            }
        }
    }
}
