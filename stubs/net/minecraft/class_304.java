/* Stand-in of the game, not Minecraft itself: KeyBinding (net.minecraft.client.option.KeyBinding), only what the mod calls. */
package net.minecraft;

/** A named binding of a key; pressed while its key is held. */
public class class_304 {
    private final String translationKey;
    public final class_3675.class_306 boundKey;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code) {
        // Unlike the game, nothing registers this binding.
        this.translationKey = translationKey;
        this.boundKey = new class_3675.class_306(type, code);
    }

    public boolean method_1434() {
        return pressed;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public String toString() {
        return translationKey;
    }
}
