package cytelin.internal;

import net.minecraft.class_1306;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

/**
 * Swing speed is bounded to 0.1..1.0 and animation speed to 0.1..5.0. Both default to 1.0.
 */
public class SwingSettings extends ModuleBase {
    public final SliderSetting swingSpeed = new SliderSetting("Скорость ударов").range(0.1f, 1.0f).setValue(1.0f);
    public final SliderSetting animSpeed = new SliderSetting("Скорость анимации").range(0.1f, 5.0f).setValue(1.0f);

    public SwingSettings() {
        setup(
                swingSpeed,
                animSpeed
        );
    }

    public static SwingSettings getInstance() {
        return instance(SwingSettings.class);
    }

    /**
     * Places and turns the held item in place of the vanilla swing: animSpeed runs the swing that
     * many times faster (then rests until the swing ends) and swingSpeed scales how far it turns.
     */
    public void renderSwordAnimation(class_4587 matrices, float swingProgress, float equipProgress, class_1306 arm) {
        int side = arm == class_1306.field_6183 ? 1 : -1;
        float progress = Math.min(1f, swingProgress * animSpeed.getValue());
        float swing = class_3532.method_15374((float) Math.sqrt(progress) * (float) Math.PI) * swingSpeed.getValue();
        matrices.method_46416(side * 0.56f, -0.52f - equipProgress * 0.6f, -0.72f);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(side * (45f - class_3532.method_15374(progress * progress * (float) Math.PI) * 20f * swingSpeed.getValue())));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(side * swing * -20f));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(swing * -80f));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(side * -45f));
    }
}
