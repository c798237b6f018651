package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class TrapModule extends Module {

    public TrapModule() {
        super(class_1802.field_8882, "Трапка", "Спавнит коробку 3х3 блока", Server.HOLYWORLD);
        setEnable(true);
    }

    @Subscribe
    public void key(KeyEvent e) {
        if (e.isKeyDown(getKey())) {
            if (ServerState.selectedServer == Server.HOLYWORLD) {
                ItemUsage.use(getItem());
            }
        }
    }
}
