package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_310;

/**
 * The Crosshair module. While it is on, the vanilla crosshair is skipped and a plus in the accent
 * color is drawn at the screen centre instead, in first person only, like the vanilla one.
 */
public class CrosshairModule extends ModuleBase {

    public static boolean shouldRenderCustom() {
        // With no instance registered this returns false and the vanilla crosshair is kept.
        CrosshairModule crosshair = instance(CrosshairModule.class);
        return crosshair != null && crosshair.isEnable();
    }

    @Subscribe
    public void onRenderHud(RenderHudEvent event) {
        class_310 client = class_310.method_1551();
        if (!client.field_1690.method_31044().method_31034()) return;

        float x = client.method_22683().method_4486() / 2f;
        float y = client.method_22683().method_4502() / 2f;
        // Each bar is 9 long and 1 thick, offset by half its size so both cross at the centre.
        RenderHelper.drawRect(event.getContext(), x - 4.5f, y - 0.5f, 9f, 1f, Theme.main);
        RenderHelper.drawRect(event.getContext(), x - 0.5f, y - 4.5f, 1f, 9f, Theme.main);
    }
}
