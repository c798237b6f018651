package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class ShiftTap extends ModuleBase {
    BooleanSetting onlyCrit = new BooleanSetting("modules.utility.shifttap.onlyCrits", "modules.utility.shifttap.onlyCrits.description");
    
    private int shiftTicks = 0;
    private boolean wasForcing;

    public ShiftTap() {
        setup(onlyCrit);
    }

    @Subscribe
    public void onUpdate(TickEvent update) {
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null) return;

        if (shiftTicks > 0) {
            class_310.method_1551().field_1690.field_1832.method_23481(true);
            wasForcing = true;
            shiftTicks--;
        } else if (wasForcing) {
            class_310.method_1551().field_1690.field_1832.method_23481(false);
            wasForcing = false;
        }
    }

    public void onAttack(class_1297 target) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) return;

        if (onlyCrit.isValue() && !canCrit(player)) return;

        shiftTicks = 2;
    }

    private boolean canCrit(class_746 player) {
        return player.field_6017 > 0.0F
                && !player.method_24828()
                && !player.method_5799()
                && !player.method_6101()
                && !player.method_5624();
    }

    public static ShiftTap getInstance() {
        return instance(ShiftTap.class);
    }

    @Override
    public void onDisable() {
        class_310.method_1551().field_1690.field_1832.method_23481(false);
        shiftTicks = 0;
        super.onDisable();
    }
}
