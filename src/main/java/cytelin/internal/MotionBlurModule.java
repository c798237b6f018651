package cytelin.internal;

import ru.valvotra.motionblur.MotionBlurRenderer;

public class MotionBlurModule extends c357_p476 {

    /**
     * Range 0 to 100, starting at 50.
     */
    private final c7_p480 amount = new c7_p480("Amount").range(0, 100).setValue(50.0F);

    public MotionBlurModule() {
        setup(amount);
    }

    public static MotionBlurModule getInstance() {
        return c357_p476.instance(MotionBlurModule.class);
    }

    public c7_p480 getAmount() {
        return amount;
    }

    @Override
    public void onDisable() {
        // History is reset so frames from before disabling aren't blended in when the module is
        // enabled again.
        MotionBlurRenderer.resetHistory();
        super.onDisable();
    }

}
