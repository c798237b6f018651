/*
 * Fixed display symbols, each holding its text in icon.
 */
package cytelin.internal;

import net.minecraft.class_124;

public enum Symbol {
    NOTSUCCESS("✕"),

    BOLD_NOTSUCCESS("✖"),

    SUCCESS("✔"),

    /**
     * This constant reuses NOTSUCCESS.icon, which works only because NOTSUCCESS is declared and
     * built first. Moving this constant above NOTSUCCESS would be an illegal forward reference.
     */
    NOTSUCCESS_BRACKET(
            class_124.field_1080 + "[" +
                    class_124.field_1061 + NOTSUCCESS.icon +
                    class_124.field_1080 + "] " +
                    class_124.field_1070),

    INFO("!"),

    DLINOE_TERE("—"),

    SREDNEE_TERE("–"),

    CIFROVOE_TERE("‒"),

    HORIZONTAL_LINE("―");
    public String icon;

    public String getIcon() {
        return icon;
    }

    Symbol(final String icon) {
        this.icon = icon;
    }
}
