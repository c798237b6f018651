package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_9334;

public class AutoEat extends ModuleBase {
    SliderSetting hunger = new SliderSetting("modules.utility.autoeat.hunger").setValue(10).range(1, 20);

    public AutoEat() {
        setup(hunger);
    }
    boolean eating = false;
    @Subscribe
    public void onEventUpdate(TickEvent eventUpdate) {
        if (class_310.method_1551().field_1724 == null) return;
        if (class_310.method_1551().field_1724.method_7344().method_7586() <= hunger.getValue()) {
            if (isEdibleItem(class_310.method_1551().field_1724.method_6047())
                    || isEdibleItem(class_310.method_1551().field_1724.method_6079())) {
                if (!eating && class_310.method_1551().field_1755 == null
                        && !class_310.method_1551().field_1724.method_6115()) {
                    eating = true;
                    class_310.method_1551().field_1690.field_1904.method_23481(true);
                }
            } else {
                if (eating) {
                    eating = false;
                    class_310.method_1551().field_1690.field_1904.method_23481(false);
                }
            }
        } else {
            if (eating) {
                eating = false;
                class_310.method_1551().field_1690.field_1904.method_23481(false);
            }
        }
        if (eating && class_310.method_1551().field_1755 == null && !class_310.method_1551().field_1724.method_6115()) {
            class_310.method_1551().field_1690.field_1904.method_23481(true);
        }
    }

    private boolean isEdibleItem(class_1799 stack) {
        return stack != null && !stack.method_7960() && stack.method_57826(class_9334.field_50075);
    }
}
