/* Stand-in of the game, not Minecraft itself: Formatting (net.minecraft.util.Formatting), only what the mod calls. */
package net.minecraft;

public enum class_124 {
    BLACK('0', 0x000000),
    DARK_BLUE('1', 0x0000AA),
    DARK_GREEN('2', 0x00AA00),
    DARK_AQUA('3', 0x00AAAA),
    DARK_RED('4', 0xAA0000),
    DARK_PURPLE('5', 0xAA00AA),
    field_1065('6', 0xFFAA00),
    field_1080('7', 0xAAAAAA),
    DARK_GRAY('8', 0x555555),
    BLUE('9', 0x5555FF),
    field_1060('a', 0x55FF55),
    AQUA('b', 0x55FFFF),
    field_1061('c', 0xFF5555),
    LIGHT_PURPLE('d', 0xFF55FF),
    field_1054('e', 0xFFFF55),
    field_1068('f', 0xFFFFFF),
    OBFUSCATED('k', null),
    field_1067('l', null),
    STRIKETHROUGH('m', null),
    UNDERLINE('n', null),
    ITALIC('o', null),
    field_1070('r', null);

    private final char code;
    private final Integer colorValue;

    class_124(char code, Integer colorValue) {
        this.code = code;
        this.colorValue = colorValue;
    }

    public static class_124 method_544(char code) {
        char lower = Character.toLowerCase(code);
        for (class_124 formatting : values()) {
            if (formatting.code == lower) {
                return formatting;
            }
        }
        return null;
    }

    public static String method_539(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }

    public Integer method_532() {
        return colorValue;
    }

    public boolean method_543() {
        return colorValue != null;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
