/*
 * Keeps an aspect ratio (width over height) picked from fixed presets or, in the custom mode, from
 * a width and height read through class_310 scaled by a slider. Each player tick event and each
 * getScale call recompute the ratio, but updateScale stores it only if it is finite and positive,
 * so scale keeps the last good value. getScale falls back to 16:9 if the stored value is still
 * invalid.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_310;

public class AspectRatioModule extends ModuleBase {
    private static float DEFAULT_SCALE;

    public final ModeSetting type = new ModeSetting("Режим",
            "16:9", "4:3", "21:9", "16:10", "Кастом");
    public final SliderSetting multiplier = new SliderSetting("Множитель")
            .range(0.5F, 2F).setValue(1F).visible(() -> type.is("Кастом"));
    public float scale = 16F / 9F;

    public AspectRatioModule() {
        setup(type, multiplier);
    }

    @Subscribe
    public void onUpdate(PlayerTickEvent event) {
        updateScale();
    }

    public float getScale() {
        updateScale();
        return isValidScale(scale) ? scale : 16F / 9F;
    }

    private void updateScale() {
        float selectedScale = getSelectedScale();
        if (isValidScale(selectedScale)) {
            scale = selectedScale;
        }
    }

    private float getSelectedScale() {
        if (type.is("16:9")) return 16F / 9F;
        if (type.is("4:3")) return 4F / 3F;
        if (type.is("21:9")) return 21F / 9F;
        if (type.is("16:10")) return 16F / 10F;
        if (type.is("Кастом")) {
            int width = class_310.method_1551().method_22683().method_4480();
            int height = class_310.method_1551().method_22683().method_4507();
            if (width > 0 && height > 0) {
                // For example, 1920 by 1080 with multiplier 1.5 gives 1.7778 * 1.5 ≈ 2.667.
                return (float) width / (float) height * multiplier.getValue();
            }
            // window not sized yet: keep the last scale
            return scale;
        }

        // Reached only when the mode matches none of the five names above.
        return 16F / 9F;
    }

    private boolean isValidScale(float scale) {
        return Float.isFinite(scale) && scale > 0F;
    }

    public static AspectRatioModule getInstance() {
        return instance(AspectRatioModule.class);
    }
}
