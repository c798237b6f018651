package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;

public class InfinityBackpackModule extends Module {

    public InfinityBackpackModule() {
        super(class_1802.field_8548, "Рюкзак Infinity", "Можно сложить вещи", Server.HOLYWORLD);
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
