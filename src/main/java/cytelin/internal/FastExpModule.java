package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1802;
import net.minecraft.class_310;

public class FastExpModule extends ModuleBase {

    @Subscribe
    public void event(TickEvent tickEvent) {
        if (class_310.method_1551().field_1724 == null) return;

        // Checked every tick: field_1752 is set to 0 whenever either of the two checked stacks is
        // that item.
        if (class_310.method_1551().field_1724.method_6047().method_31574(class_1802.field_8287)
                || class_310.method_1551().field_1724.method_6079().method_31574(class_1802.field_8287)) {
            class_310.method_1551().field_1752 = 0;
        }

    }


}
