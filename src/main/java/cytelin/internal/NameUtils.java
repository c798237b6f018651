package cytelin.internal;

/**
 * Name protection for text the screens draw.
 */
public final class NameUtils {
    private NameUtils() {
    }

    /**
     * The text with the player's name hidden while Name Protect is on; unchanged otherwise.
     */
    public static String replace(String text) {
        return NameProtect.replace(text);
    }
}
