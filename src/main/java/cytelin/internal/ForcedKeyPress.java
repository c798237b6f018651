package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_310;

public class ForcedKeyPress extends ModuleBase {

    @Subscribe
    public void tick(TickEvent tick){
        class_310.method_1551().field_1690.field_1867.method_23481(true);
    }
}
