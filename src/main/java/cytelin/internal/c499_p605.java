package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

/**
 * Item hotkey module that starts enabled and fires only while FUNTIME is the selected server.
 */
public class c499_p605 extends c475_p850 {
    public c499_p605() {
        super(class_1802.field_8614,
                "Божья аура",
                "Работает в радиусе 3 блоков",
                c246_p97.FUNTIME);
           setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent event) {
        // Fires on key press only, not release, and the server is checked again at press time.
        if (event.isKeyDown(getKey())  &&  c432_p663.selectedServer == c246_p97.FUNTIME) {
            c434_p686.use(getItem());
        }
    }
}
