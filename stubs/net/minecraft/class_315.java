/* Stand-in of the game, not Minecraft itself: GameOptions (net.minecraft.client.option.GameOptions), only what the mod calls. */
package net.minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * Thirteen key bindings, gamma 0.5 and the perspective, held in memory; unlike the game, no
 * options file is read or written.
 */
public class class_315 {
    public final class_304 field_1894 = key("key.forward", GLFW.GLFW_KEY_W);
    public final class_304 field_1913 = key("key.left", GLFW.GLFW_KEY_A);
    public final class_304 field_1881 = key("key.back", GLFW.GLFW_KEY_S);
    public final class_304 field_1849 = key("key.right", GLFW.GLFW_KEY_D);
    public final class_304 field_1903 = key("key.jump", GLFW.GLFW_KEY_SPACE);
    public final class_304 field_1832 = key("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT);
    public final class_304 field_1867 = key("key.sprint", GLFW.GLFW_KEY_LEFT_CONTROL);
    public final class_304 field_1869 = key("key.drop", GLFW.GLFW_KEY_Q);
    public final class_304 field_1907 = key("key.playerlist", GLFW.GLFW_KEY_TAB);
    public final class_304 field_1822 = key("key.inventory", GLFW.GLFW_KEY_E);
    public final class_304 field_1890 = key("key.chat", GLFW.GLFW_KEY_T);
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_LEFT);
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672, GLFW.GLFW_MOUSE_BUTTON_RIGHT);
    /** Every key binding, as the game's allKeys. */
    public final class_304[] allKeys = {field_1886, field_1904, field_1894, field_1913, field_1881, field_1849,
            field_1903, field_1832, field_1867, field_1869, field_1907, field_1822, field_1890};
    public boolean field_1842;
    public String field_1883 = "en_us";
    private class_5498 perspective = class_5498.field_26664;
    private final class_7172<Double> gamma = new class_7172<>(0.5);

    private static class_304 key(String translationKey, int code) {
        return new class_304(translationKey, class_3675.class_307.field_1668, code);
    }

    /** getGamma. */
    public class_7172<Double> method_42473() {
        return gamma;
    }

    public class_5498 method_31044() {
        return perspective;
    }

    public void setPerspective(class_5498 perspective) {
        this.perspective = perspective;
    }

    /** The chat-only background setting is on, so the given opacity is used as is. */
    public float method_19343(float fallback) {
        // Always the fallback; the game uses its own opacity when chat-only is off.
        return fallback;
    }
}
