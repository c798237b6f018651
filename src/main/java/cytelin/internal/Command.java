/*
 * Describes a command by its names, help text, parameters, nested subcommands and handler.
 */
package cytelin.internal;

import java.util.List;

public interface Command {
    List<String> names();

    String description();

    List<CommandArgument<?>> parameters();

    List<Command> subcommands();

    boolean executable();

    CommandHandler handler();
}
