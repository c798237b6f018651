/*
 * Pairs a command with the list of argument values passed to it.
 */
package cytelin.internal;

import java.util.List;

public record CommandInvocation(Command command, List<Object> arguments) {
}
