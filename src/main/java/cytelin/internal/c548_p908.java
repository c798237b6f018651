package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.awt.Color;
import java.util.List;

import lombok.Generated;

public class c548_p908 extends c357_p476 {
    public static c15_p480 elements = c15_p480.create("Elements", List.of("Watermark", "Target", "Keybinds", "Potions", "Cooldowns", "Уведомления"));
    private static final c16_p480 color = new c16_p480("Цвет");

    public c548_p908() {
        c360_p817.getInstance().getHudManager().addAll(
                new WatermarkHud(c360_p817.getInstance().getDraggableManager().createDraggable("Watermark", 10, 10, 100, 18, () -> elements.isEnable(0)), () -> elements.isEnable(0)),
                new TargetHud(c360_p817.getInstance().getDraggableManager().createDraggable("Target", 250, 100, 100, 18, () -> elements.isEnable(1)), () -> elements.isEnable(1)),
                new KeybindsModule(c360_p817.getInstance().getDraggableManager().createDraggable("Keybinds", 250, 250, 100, 18, () -> elements.isEnable(2)), () -> elements.isEnable(2)),
                new PotionHud(c360_p817.getInstance().getDraggableManager().createDraggable("Potions", 450, 250, 100, 18, () -> elements.isEnable(3)), () -> elements.isEnable(3)),
                new CooldownsModule(c360_p817.getInstance().getDraggableManager().createDraggable("Cooldowns", 450, 320, 100, 18, () -> elements.isEnable(4)), () -> elements.isEnable(4)),
                new NotificationsElement(c360_p817.getInstance().getDraggableManager().createDraggable("Уведомления", 0, 0, 100, 18, () -> elements.isEnable(5)), () -> elements.isEnable(5))
        );

        setup(elements, color);
    }

    @Subscribe
    public void onTick(TickEvent e) {
        TargetHud.updateTarget();
    }

    public static c548_p908 getInstance(){
        return instance(c548_p908.class);
    }

    @Generated
    public static Color getColor() {
        return color.getColor();
    }
}
