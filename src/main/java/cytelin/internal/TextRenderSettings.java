/*
 * Exposes three text rendering choices, background removal, shadow and custom font, as option
 * checks that other code reads through getInstance. The checks read only the option selections and
 * never test whether this module itself is enabled.
 */
package cytelin.internal;

public class TextRenderSettings extends ModuleBase {
    private static String REMOVE_BACKGROUND;
    private static String SHADOW;
    private static String CUSTOM_FONT;

    /**
     * The option labels are also the keys the checks look up, so renaming one means changing its
     * check to match.
     */
    private final MultiSelectSetting options = new MultiSelectSetting(
            "Опции",
            MultiSelectSetting.Option.of("Убрать фон"),
            MultiSelectSetting.Option.of("Тень"),
            MultiSelectSetting.Option.of("Кастом шрифт")
    );

    public TextRenderSettings() {
        setup(options);
    }

    public boolean shouldRemoveBackground() {
        return options.isEnable("Убрать фон");
    }

    public boolean shouldDrawShadow() {
        return options.isEnable("Тень");
    }

    public boolean shouldUseSemibold() {
        return options.isEnable("Кастом шрифт");
    }

    public static TextRenderSettings getInstance() {
        return instance(TextRenderSettings.class);
    }
}
