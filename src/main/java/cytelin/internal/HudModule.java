package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.awt.Color;
import java.util.List;

import lombok.Generated;

public class HudModule extends ModuleBase {
    public static MultiSelectSetting elements = MultiSelectSetting.create("Elements", List.of("Watermark", "Target", "Keybinds", "Potions", "Cooldowns", "Уведомления"));
    private static final ColorSetting color = new ColorSetting("Цвет");

    public HudModule() {
        CyteLin.getInstance().getHudManager().addAll(
                new WatermarkHud(CyteLin.getInstance().getDraggableManager().createDraggable("Watermark", 10, 10, 100, 18, () -> elements.isEnable(0)), () -> elements.isEnable(0)),
                new TargetHud(CyteLin.getInstance().getDraggableManager().createDraggable("Target", 250, 100, 100, 18, () -> elements.isEnable(1)), () -> elements.isEnable(1)),
                new KeybindsModule(CyteLin.getInstance().getDraggableManager().createDraggable("Keybinds", 250, 250, 100, 18, () -> elements.isEnable(2)), () -> elements.isEnable(2)),
                new PotionHud(CyteLin.getInstance().getDraggableManager().createDraggable("Potions", 450, 250, 100, 18, () -> elements.isEnable(3)), () -> elements.isEnable(3)),
                new CooldownsModule(CyteLin.getInstance().getDraggableManager().createDraggable("Cooldowns", 450, 320, 100, 18, () -> elements.isEnable(4)), () -> elements.isEnable(4)),
                new NotificationsElement(CyteLin.getInstance().getDraggableManager().createDraggable("Уведомления", 0, 0, 100, 18, () -> elements.isEnable(5)), () -> elements.isEnable(5))
        );

        setup(elements, color);
    }

    @Subscribe
    public void onTick(TickEvent e) {
        TargetHud.updateTarget();
    }

    public static HudModule getInstance(){
        return instance(HudModule.class);
    }

    @Generated
    public static Color getColor() {
        return color.getColor();
    }
}
