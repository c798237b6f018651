package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class TrapModule extends c475_p850 {
    public TrapModule() {
        super(class_1802.field_22021, "Трапка", "Спавнит коробку 3х3 блока", c246_p97.FUNTIME);
        // Enabled from construction.
        setEnable(true);
    }

    @Subscribe
    public void key(c2_p172 event) {
        // Acts only on a key press while the selected server is the one passed to the constructor.
        if (event.isKeyDown(getKey()) && c432_p663.selectedServer == c246_p97.FUNTIME) {
            c434_p686.use(getItem());
        }
    }
}
