/*
 * Exposes a motion blur module whose single Amount slider ranges 0 to 100 with a default of 50,
 * reached through a class-keyed singleton lookup.
 */
package cytelin.internal;

import ru.valvotra.motionblur.MotionBlurRenderer;

public class MotionBlurModule extends ModuleBase {

    private final SliderSetting amount = new SliderSetting("Amount").range(0, 100).setValue(50.0F);

    public MotionBlurModule() {
        setup(amount);
    }

    public static MotionBlurModule getInstance() {
        return ModuleBase.instance(MotionBlurModule.class);
    }

    public SliderSetting getAmount() {
        return amount;
    }

    @Override
    public void onDisable() {
        // Clears the renderer's stored history before the base disable logic runs.
        MotionBlurRenderer.resetHistory();
        super.onDisable();
    }

}
