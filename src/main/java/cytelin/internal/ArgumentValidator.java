/*
 * Checks one raw argument string and can offer completions; it offers none by default.
 */
package cytelin.internal;

import java.util.Collections;
import java.util.List;

@FunctionalInterface
public interface ArgumentValidator<T> {
    ValidationResult validate(String input);

    default List<String> suggestions(String partial) {
        return Collections.emptyList();
    }
}
