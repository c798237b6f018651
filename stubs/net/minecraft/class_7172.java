/* Stand-in of the game, not Minecraft itself: SimpleOption (net.minecraft.client.option.SimpleOption), only what the mod calls. */
package net.minecraft;

/** SimpleOption: one option's value. */
public class class_7172<T> {
    private T value;

    public class_7172(T value) {
        this.value = value;
    }

    /** getValue. */
    public T method_41753() {
        return value;
    }

    /** setValue. */
    public void method_41748(T value) {
        // The game checks the value and runs the option's change callback; this stub only stores
        // it.
        this.value = value;
    }
}
