/*
 * While enabled, each player tick calls class_765.method_62226 and re-applies the
 * class_1294.field_5925 effect, and disabling removes that effect. Both steps are skipped when
 * there is no player.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_310;
import net.minecraft.class_765;

public class NightVisionModule extends ModuleBase {
    @Subscribe
    public void tick(PlayerTickEvent eventUpdate) {
        if (class_310.method_1551().field_1724 == null) return;
        class_765.method_62226(1000.0F, 1000);
        // Adding it again on every tick keeps renewing the effect for as long as the module stays
        // enabled.
        class_310.method_1551().field_1724.method_6092(new class_1293(class_1294.field_5925, 1337, 1));
    }

    @Override
    public void onDisable() {
        if (class_310.method_1551().field_1724 != null)
            class_310.method_1551().field_1724.method_6016(class_1294.field_5925);
        super.onDisable();
    }

}
