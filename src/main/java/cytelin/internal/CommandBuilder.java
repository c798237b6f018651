package cytelin.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/**
 * Builds a Command step by step: begin with the name, then aliases, description, parameters in
 * order, the handler, and build.
 */
public class CommandBuilder {
    /**
     * The name given to begin stays first; usage lines show that one, and aliases follow it.
     */
    private final List<String> names = new ArrayList<>();
    private final List<CommandArgument<?>> parameters = new ArrayList<>();
    private String description = "";
    /**
     * Stays null unless handler() is called; build then marks the command not executable.
     */
    private CommandHandler handler;

    private CommandBuilder(String name) {
        names.add(name);
    }

    /**
     * The setup runs on the new builder at once, e.g. to add aliases and a description.
     */
    public static CommandBuilder begin(String name, Consumer<CommandBuilder> setup) {
        CommandBuilder builder = new CommandBuilder(name);
        // Runs before begin returns, so calls chained after begin add to what the setup added.
        setup.accept(builder);
        return builder;
    }

    public CommandBuilder aliases(String... aliases) {
        names.addAll(Arrays.asList(aliases));
        return this;
    }

    public CommandBuilder desc(String description) {
        this.description = description;
        return this;
    }

    /**
     * Adds the next parameter; the setup configures it.
     */
    public CommandBuilder param(String name, Consumer<Param> setup) {
        Param param = new Param(name);
        setup.accept(param);
        // Parameters keep the order of the param calls, which is the order dispatch fills them
        // from the words.
        parameters.add(param.build());
        return this;
    }

    public CommandBuilder handler(CommandHandler handler) {
        this.handler = handler;
        return this;
    }

    /**
     * Executable when it has a handler; it has no subcommands.
     */
    public Command build() {
        // The copies keep later builder changes out of the command; List.copyOf throws on a null
        // element, so a null alias or name fails here.
        return new Built(List.copyOf(names), description, List.copyOf(parameters), List.of(), handler != null, handler);
    }

    /**
     * One parameter: required unless optional(); its value passes the validator when one is set.
     * Literals and suggests only give the words offered for completion, so another word still
     * reaches the handler.
     */
    public static class Param {
        private final String name;
        private final List<String> suggestions = new ArrayList<>();
        private boolean required = true;
        private ArgumentValidator<?> validator;

        private Param(String name) {
            this.name = name;
        }

        public Param literal(String... values) {
            suggestions.addAll(Arrays.asList(values));
            return this;
        }

        public Param optional() {
            required = false;
            return this;
        }

        public Param validator(ArgumentValidator<?> validator) {
            this.validator = validator;
            return this;
        }

        public Param suggests(List<String> values) {
            suggestions.addAll(values);
            return this;
        }

        private CommandArgument<Object> build() {
            // Captured now, so the built argument does not follow later changes to this Param.
            ArgumentValidator<?> check = validator;
            List<String> offered = List.copyOf(suggestions);
            return new CommandArgument<>(name, required, false, new ArgumentValidator<>() {
                @Override
                public ValidationResult validate(String input) {
                    // With no validator the word itself, a String, becomes the value.
                    return check == null ? ValidationResult.ok(input) : check.validate(input);
                }

                @Override
                public List<String> suggestions(String partial) {
                    // A case-sensitive prefix match; an empty partial offers every word.
                    return offered.stream().filter(value -> value.startsWith(partial)).toList();
                }
            });
        }
    }

    private record Built(List<String> names, String description, List<CommandArgument<?>> parameters,
                         List<Command> subcommands, boolean executable, CommandHandler handler) implements Command {
    }
}
