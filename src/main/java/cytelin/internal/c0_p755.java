package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class c0_p755 extends c475_p850 {
    public c0_p755() {
        // Starts enabled. Pressing the bound key uses this module's item.
        super(class_1802.field_8634, "Эндер-жемчуг", "Телепортирует вас", c246_p97.VANILLA);
        this.setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent event) {
        if (event.isKeyDown(this.getKey())) {
            c434_p686.use(this.getItem());
        }
    }
}
