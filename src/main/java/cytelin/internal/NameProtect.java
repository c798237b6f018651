package cytelin.internal;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5250;

/**
 * While enabled, replaces the local player's name with "cytelin", both in plain strings and in
 * nested text trees.
 */
public class NameProtect extends ModuleBase {
    private static String PROTECTED_NAME;
    private final BooleanSetting logotype = new BooleanSetting("Logotype").setValue(true);

    public NameProtect() {
        setup(logotype);
    }

    public boolean shouldShowLogotype() {
        return logotype.isValue();
    }

    public static NameProtect getInstance() {
        return instance(NameProtect.class);
    }

    public static boolean isActive() {
        NameProtect instance = getInstance();
        return instance != null && instance.isEnable();
    }

    public static String replace(String text) {
        if (!isActive() || text == null || text.isEmpty()) {
            return text;
        }
        String playerName = playerName();
        if (playerName.isBlank()) {
            return text;
        }
        return text.replace(playerName, "cytelin");
    }

    public static class_2561 protect(class_2561 text) {
        if (!isActive() || text == null) {
            return text;
        }

        String playerName = playerName();
        // The flattened string is checked first, so text without the name comes back as the same
        // object and no rebuild happens.
        if (playerName.isBlank() || !text.getString().contains(playerName)) {
            return text;
        }

        return replaceRecursive(text);
    }

    /**
     * Rebuilds the tree node by node. The node's own content is replaced as a string and its style
     * is copied over. Converted siblings are then appended in their original order.
     */
    private static class_2561 replaceRecursive(class_2561 text) {
        if (text == null) {
            return null;
        }

        String appliedNames = text.method_27662().getString();
        String replaceName = replace(appliedNames);

        class_5250 newText = !appliedNames.equals(replaceName) ? class_2561.method_43470(replaceName) : text.method_27662();

        newText = newText.method_10862(text.method_10866());

        for (class_2561 sibling : (List<class_2561>) (List) text.method_10855()) {
            class_2561 convert = replaceRecursive(sibling);
            if (convert != null) {
                newText.method_10852(convert);
            }
        }

        return newText;
    }

    private static String playerName() {
        String playerName = class_310.method_1551().method_1548().method_1676();
        // A null name becomes "", so the isBlank checks in callers skip replacement.
        return playerName == null ? "" : playerName;
    }
}
