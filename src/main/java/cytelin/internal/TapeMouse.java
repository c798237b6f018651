package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_310;

public class TapeMouse extends ModuleBase {
    private final SliderSetting delay = new SliderSetting(
        "modules.utility.tapemouse.delay",
        "modules.utility.tapemouse.delay.description"
    ).range(20, 500).setValue(65);

    private final BooleanSetting onlySword = new BooleanSetting(
        "modules.utility.tapemouse.onlySword",
        "modules.utility.tapemouse.onlySword.description"
    ).setValue(false);

    private long nextClickAtMs;

    public TapeMouse() {
        setName("TapeMouse");
        setDescription("modules.utility.tapemouse.description");
        setup(delay, onlySword);
    }

    @Override
    public void onEnable() {
        nextClickAtMs = 0L;
        super.onEnable();
    }

    @Subscribe
    public void onTick(TickEvent event) {
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().field_1687 == null
                || class_310.method_1551().field_1755 != null || class_310.method_1551().field_1761 == null) {
            return;
        }

        if (onlySword.isValue() && !isHoldingSword()) {
            return;
        }

        long now = System.currentTimeMillis();
        if (nextClickAtMs > now) {
            return;
        }

        clickAttack();
        nextClickAtMs = now + Math.max(20, (long) delay.getValue());
    }

    private void clickAttack() {
        if (class_310.method_1551().field_1692 != null) {
            class_310.method_1551().field_1761.method_2918(class_310.method_1551().field_1724,
                    class_310.method_1551().field_1692);
        }

        class_310.method_1551().field_1724.method_6104(class_1268.field_5808);
    }

    private boolean isHoldingSword() {
        class_1799 stack = class_310.method_1551().field_1724.method_6047();
        return !stack.method_7960() && stack.method_7909() instanceof class_1829;
    }
}
