/*
 * Sends lines to the local chat display, each prefixed by a gradient "CyteLin" tag drawn from the
 * current theme colour plus a formatted " » " separator. Static methods serve callers without an
 * instance, and the default methods give implementing types the same behaviour; both come in a
 * String form and a class_2561 form.
 */
package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5250;

public interface MessagePrinter {
    
    static void print(String message) {
        // Nothing is built or shown while the client's field_1724 is null, so calls made then are
        // dropped without error.
        if (class_310.method_1551().field_1724 == null) return;
        // The gradient runs from Theme.main to a colour whose channels are halved by integer
        // division, so (201, 100, 50) fades to (100, 50, 25).
        class_5250 prefix = TextUtil.gradientText("CyteLin", Theme.main.getRGB(),
                new Color(Theme.main.getRed() / 2, Theme.main.getGreen() / 2, Theme.main.getBlue() / 2).getRGB(), true)
                .method_27693(String.valueOf(class_124.field_1080) + " » " + String.valueOf(class_124.field_1068)).method_27693(message);
        class_310.method_1551().field_1705.method_1743().method_1812(prefix);
    }

    default void printVoid(String message) {
        if (class_310.method_1551().field_1724 == null) return;
        class_5250 prefix = TextUtil.gradientText("CyteLin", Theme.main.getRGB(),
                new Color(Theme.main.getRed() / 2, Theme.main.getGreen() / 2, Theme.main.getBlue() / 2).getRGB(), true)
                .method_27693(String.valueOf(class_124.field_1080) + " » " + String.valueOf(class_124.field_1068)).method_27693(message);
        class_310.method_1551().field_1705.method_1743().method_1812(prefix);
    }

    default void printVoid(class_2561 message) {
        if (class_310.method_1551().field_1724 == null) return;
        class_5250 prefix = TextUtil.gradientText("CyteLin", Theme.main.getRGB(),
                new Color(Theme.main.getRed() / 2, Theme.main.getGreen() / 2, Theme.main.getBlue() / 2).getRGB(), true)
                .method_27693(String.valueOf(class_124.field_1080) + " » " + String.valueOf(class_124.field_1068)).method_10852(message);
        class_310.method_1551().field_1705.method_1743().method_1812(prefix);
    }

    static void print(class_2561 message) {
        if (class_310.method_1551().field_1724 == null) return;
        class_5250 prefix = TextUtil.gradientText("CyteLin", Theme.main.getRGB(),
                new Color(Theme.main.getRed() / 2, Theme.main.getGreen() / 2, Theme.main.getBlue() / 2).getRGB(), true)
                .method_27693(String.valueOf(class_124.field_1080) + " » " + String.valueOf(class_124.field_1068)).method_10852(message);
        class_310.method_1551().field_1705.method_1743().method_1812(prefix);
    }
}
