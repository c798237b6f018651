package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_2761;
import net.minecraft.class_310;

public class TimeChanger extends ModuleBase {
    public static SliderSetting time = new SliderSetting("Время", 14, 1, 23);

    public TimeChanger() {
        setup(time);
    }

    @Subscribe
    public void onUpdate(TickEvent update) {
        if (class_310.method_1551().field_1687 == null)
            return;
        class_310.method_1551().field_1687.method_29089((long) (time.getValue() * 1000),
                (long) (time.getValue() * 1000), true);
    }

    @Subscribe
    public void onPacket(PacketEvent packetEvent) {
        if (packetEvent.getPacket() instanceof class_2761) {
            packetEvent.setCancelled(true);
        }
    }
}
