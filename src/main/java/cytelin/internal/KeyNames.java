package cytelin.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.glfw.GLFW;

/**
 * Names GLFW key codes after their GLFW_KEY_ constants: 65 is "A", 340 is "LEFT_SHIFT".
 */
public final class KeyNames {
    private static final Map<Integer, String> NAMES = new HashMap<>();

    static {
        for (Field field : GLFW.class.getFields()) {
            String name = field.getName();
            // Only static int GLFW_KEY_ fields. LAST and UNKNOWN are skipped because they do not
            // name a key of their own.
            if (name.startsWith("GLFW_KEY_") && field.getType() == int.class && Modifier.isStatic(field.getModifiers())
                    && !name.equals("GLFW_KEY_LAST") && !name.equals("GLFW_KEY_UNKNOWN")) {
                try {
                    // putIfAbsent keeps the first name seen for a code shared by several
                    // constants. getFields has no fixed order, so which name wins is not
                    // guaranteed.
                    NAMES.putIfAbsent(field.getInt(null), name.substring("GLFW_KEY_".length()));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    private KeyNames() {
    }

    /**
     * "N/A" for no key (0 or below); the code itself for a code GLFW does not name.
     */
    public static String getKeyName(int key) {
        if (key <= 0) {
            return "N/A";
        }
        return NAMES.getOrDefault(key, String.valueOf(key));
    }
}
