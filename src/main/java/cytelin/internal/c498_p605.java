package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class c498_p605 extends c475_p850 {
    public c498_p605() {
        super(class_1802.field_8479, "Явная пыль", "Работает в радиусе 10 блоков", c246_p97.FUNTIME);
        // Enabled from construction.
        setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent event) {
        // Acts only on a key press while the selected server is the one passed to the constructor.
        if (event.isKeyDown(getKey()) && c432_p663.selectedServer == c246_p97.FUNTIME) {
            c434_p686.use(getItem());
        }
    }
}
