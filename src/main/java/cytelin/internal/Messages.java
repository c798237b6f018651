/*
 * Passes a text object to MessagePrinter.print; error first runs it through method_27661 and then
 * method_27692 with a class_124 constant.
 */
package cytelin.internal;

import net.minecraft.class_124;
import net.minecraft.class_2561;

public final class Messages {

    public static void info(class_2561 message) {
        MessagePrinter.print(message);
    }

    public static void error(class_2561 message) {
        MessagePrinter.print(message.method_27661().method_27692(class_124.field_1061));
    }

    private Messages() {
        // Throwing here also blocks creation through reflection.
        throw new UnsupportedOperationException("Utility class");
    }
}
