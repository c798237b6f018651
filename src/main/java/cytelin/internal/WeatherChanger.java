package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_310;

public class WeatherChanger extends ModuleBase {
    private final ModeSetting mode = new ModeSetting("Mode",
            "modules.utility.weatherchanger.mode.thunder",
            "modules.utility.weatherchanger.mode.sun",
            "modules.utility.weatherchanger.mode.rain"
    );
    public WeatherChanger() {
        setup(mode);
    }
    @Subscribe
    public void tick(TickEvent event){
        if(class_310.method_1551().field_1687==null) return;
        if (mode.is("modules.utility.weatherchanger.mode.sun")) {
            class_310.method_1551().field_1687.method_8519(0.0F);
            class_310.method_1551().field_1687.method_8496(0.0F);
        }
        if (mode.is("modules.utility.weatherchanger.mode.rain")) {
            class_310.method_1551().field_1687.method_8519(1.0F);
            class_310.method_1551().field_1687.method_8496(0.0F);
        }
        if (mode.is("modules.utility.weatherchanger.mode.thunder")) {
            class_310.method_1551().field_1687.method_8519(1.0F);
            class_310.method_1551().field_1687.method_8496(1.0F);
        }
    }
}
