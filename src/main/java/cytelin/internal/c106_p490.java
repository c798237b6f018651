package cytelin.internal;

/**
 * The Optimization module. While it is on, the frame limiter and entity culling run, and the click
 * GUI and long texts may skip their animations.
 */
public class c106_p490 extends c357_p476 {
    private final c11_p480 fastClickGui = new c11_p480("Быстрый ClickGui", "Без анимаций в гуи").setValue(true);
    private final c11_p480 fastText = new c11_p480("Быстрый текст", "Длинный текст обрезается, а не прокручивается").setValue(true);

    public c106_p490() {
        setup(fastClickGui, fastText);
    }

    public static boolean isEnabled() {
        c106_p490 module = instance(c106_p490.class);
        return module != null && module.isEnable();
    }

    public static boolean shouldUseFastClickGui() {
        return isEnabled() && instance(c106_p490.class).fastClickGui.isValue();
    }

    public static boolean shouldUseFastText() {
        return isEnabled() && instance(c106_p490.class).fastText.isValue();
    }
}
