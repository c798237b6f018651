package cytelin.internal;

/**
 * Swing speed is bounded to 0.1..1.0 and animation speed to 0.1..5.0. Both default to 1.0.
 */
public class SwingSettings extends c357_p476 {
    public final c7_p480 swingSpeed = new c7_p480("Скорость ударов").range(0.1f, 1.0f).setValue(1.0f);
    public final c7_p480 animSpeed = new c7_p480("Скорость анимации").range(0.1f, 5.0f).setValue(1.0f);

    public SwingSettings() {
        setup(
                swingSpeed,
                animSpeed
        );
    }

    public static SwingSettings getInstance() {
        return instance(SwingSettings.class);
    }
}
