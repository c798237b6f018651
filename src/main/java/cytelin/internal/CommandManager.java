package cytelin.internal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

/**
 * Runs chat lines that start with the prefix "." and name a registered command, e.g.
 * ".cfg save pvp".
 */
public class CommandManager {
    public static final String PREFIX = ".";

    private final List<Command> commands = new ArrayList<>();

    public void initCommands() {
        commands.add(new ConfigCommand().command());
    }

    /**
     * Returns false, leaving the line to be sent as chat, unless it is the prefix followed by a
     * command's name or alias (any case). The words after the name fill the parameters in order,
     * one word each, and the last parameter takes the rest of the line, spaces included, so
     * ".cfg save " gives it an empty value. A missing optional value is null and skips its
     * validator. A missing required value prints the usage; a value the validator refuses stops the
     * command (the validator's error has already been printed). Otherwise the handler runs.
     */
    public boolean dispatch(String text) {
        if (!text.startsWith(PREFIX)) {
            return false;
        }
        String line = text.substring(PREFIX.length());
        // The name is the text up to the first space, so ".cfg" alone gives "cfg".
        String name = line.split(" ", 2)[0];
        Command command = commands.stream()
                .filter(c -> c.names().stream().anyMatch(name::equalsIgnoreCase))
                .findFirst()
                .orElse(null);
        if (command == null) {
            return false;
        }

        List<CommandArgument<?>> parameters = command.parameters();
        // One slot for the name plus one per parameter, the last keeping the rest: with two
        // parameters ".cfg save my pvp" gives "cfg", "save", "my pvp". Two spaces in a row give an
        // empty word for that parameter instead of skipping it.
        String[] words = line.split(" ", parameters.size() + 1);
        List<Object> arguments = new ArrayList<>();
        for (int i = 0; i < parameters.size(); i++) {
            CommandArgument<?> parameter = parameters.get(i);
            // words[0] is the name, so parameter i reads words[i + 1].
            if (i + 1 >= words.length) {
                if (parameter.required()) {
                    MessagePrinter.print(class_2561.method_30163("Usage: " + usage(command)));
                    return true;
                }
                arguments.add(null);
                continue;
            }
            ValidationResult result = parameter.validator().validate(words[i + 1]);
            if (result instanceof ValidationResult.Ok<?> ok) {
                arguments.add(ok.value());
            } else {
                return true;
            }
        }

        // arguments holds exactly one entry per parameter, null for each missing optional one.
        command.handler().execute(new CommandInvocation(command, arguments));
        return true;
    }

    /**
     * E.g. ".cfg <action> [name]": required parameters in angle brackets, optional ones in square.
     */
    private static String usage(Command command) {
        // Shows the first name, which for a CommandBuilder command is the one given to begin.
        StringBuilder usage = new StringBuilder(PREFIX).append(command.names().getFirst());
        for (CommandArgument<?> parameter : command.parameters()) {
            usage.append(parameter.required() ? " <" : " [").append(parameter.name()).append(parameter.required() ? ">" : "]");
        }
        return usage.toString();
    }
}
