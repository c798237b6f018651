/*
 * Sealed result of validation: either Ok carrying the converted value or Error carrying a message,
 * so callers handle exactly two cases.
 */
package cytelin.internal;

import net.minecraft.class_2561;

public sealed interface ValidationResult permits ValidationResult.Ok, ValidationResult.Error {
    static <T> Ok<T> ok(T value) {
        return new Ok<>(value);
    }

    static Error error(String msg) {
        // Each call reports the message through Messages before returning.
        Messages.error(class_2561.method_30163(msg));

        return new Error(msg);
    }

    /**
     * Generic, so a validator's converted value keeps its type.
     */
    record Ok<T>(T value) implements ValidationResult {
    }

    record Error(String message) implements ValidationResult {
    }
}
