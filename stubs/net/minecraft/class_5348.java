/* Stand-in of the game, not Minecraft itself: StringVisitable (net.minecraft.text.StringVisitable), only what the mod calls. */
package net.minecraft;

import java.util.Optional;

public interface class_5348 {
    /** Visits each piece of text with its style merged onto the given one; stops at the first non-empty result. */
    <T> Optional<T> method_27658(class_5246<T> visitor, class_2583 style);

    /** Receives each piece of text with its style. */
    @FunctionalInterface
    interface class_5246<T> {
        Optional<T> accept(class_2583 style, String string);
    }
}
