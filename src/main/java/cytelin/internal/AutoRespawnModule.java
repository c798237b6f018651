/*
 * On each PlayerTickEvent, when method_29504 of field_1724 is true, it calls method_7331 on it and
 * passes null to method_1507. getInstance returns the registered module.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_310;

public class AutoRespawnModule extends ModuleBase {

    public void death() {
        class_310.method_1551().field_1724.method_7331();
        class_310.method_1551().method_1507(null);
    }

    @Subscribe
    public void onTick(PlayerTickEvent event) {
        if (class_310.method_1551().field_1724.method_29504()) death();
    }

    public static AutoRespawnModule getInstance() {
        return ModuleBase.instance(AutoRespawnModule.class);
    }
}
