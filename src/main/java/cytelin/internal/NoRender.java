/*
 * Lets any code ask, by element label, whether that element should be hidden. The answer is true
 * only when a NoRender instance exists, is enabled, and has that label ticked in the shared
 * elements multi-select.
 */
package cytelin.internal;

import java.util.List;

public class NoRender extends ModuleBase {

    public static String FIRE;
    public static String CAMERA_SHAKE;
    public static String BOSS_BAR;
    public static String SCOREBOARD;
    public static String VANILLA_PARTICLES;
    public static String PLAYER_GLOW;
    public static String TOTEM_ANIM;
    public static String POTION_EFFECTS;
    public static String VIGNETTE;
    /**
     * Static, so every instance and caller share one selection. shouldRemove takes these exact
     * label strings.
     */
    public static MultiSelectSetting elements = MultiSelectSetting.create("Elements",List.of(
            "Fire",
            "Camera Shake",
            "Boss Bar",
            "Scoreboard",
            "Vanilla Particles",
            "Свечение игроков",
            "Анимация тотема",
            "Зелья в углу",
            "Затемнение"));

    public NoRender() {
        setName("NoRender");
        setup(elements);
    }

    public static boolean shouldRemove(String element) {
        NoRender noRender = instance(NoRender.class);
        // A missing instance is treated the same as a disabled module.
        return noRender != null && noRender.isEnable() && elements.isEnable(element);
    }

}
