package cytelin.internal;

import java.util.Locale;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1309;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Health readouts and a key test that also works while a screen is open.
 */
public final class PlayerUtil {
    private PlayerUtil() {
    }

    /**
     * Health plus absorption.
     */
    public static float getHealth(class_1309 entity) {
        return entity.method_6032() + entity.method_6067();
    }

    /**
     * One decimal, e.g. 17.5 gives "17.5".
     */
    public static String getHealthString(float health) {
        return String.format(Locale.ROOT, "%.1f", health);
    }

    /**
     * Whether the key bound to the binding is held now, read from the window: key bindings stop
     * updating while a screen is open. No window (handle 0) holds no key.
     */
    public static boolean isKey(class_304 keyBinding) {
        long handle = class_310.method_1551().method_22683().method_4490();
        if (handle == 0L) {
            return false;
        }
        class_3675.class_306 key = KeyBindingHelper.getBoundKeyOf(keyBinding);
        if (key.method_1442() == class_3675.class_307.field_1672) {
            return GLFW.glfwGetMouseButton(handle, key.method_1444()) == GLFW.GLFW_PRESS;
        }
        return class_3675.method_15987(handle, key.method_1444());
    }
}
