/*
 * Implements a chat command named cfg, with the alias config, that saves, loads, lists and deletes
 * configs and opens the config folder. command() builds the command with a fixed set of action
 * words and an optional name argument, then hands each invocation to handle(). handle() gets the
 * config manager from the CyteLin instance on every call, switches on the action and reports each
 * outcome through MessagePrinter.
 */
package cytelin.internal;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_2561;

import ru.evsalia.compiler.sdk.annotations.Compile;

public class ConfigCommand {

    @Compile
    public Command command() {
        // The suggestion list is read once, when the command is built; if there is no config
        // manager yet, the only suggestion is autocfg.
        List<String> configs = CyteLin.getInstance().getConfigManager() == null ? List.of("autocfg") : CyteLin.getInstance().getConfigManager().listConfigs();
        return CommandBuilder.begin("cfg",
                        command -> command.aliases("config").desc("Save and load CyteLin configs"))
                .param("action", param -> param.literal("save", "load", "list", "delete", "remove", "dir", "folder"))
                .param("name", param -> param.optional()
                        .validator(value -> value.isBlank() ? ValidationResult.error("Config name is empty") : ValidationResult.ok(value))
                        .suggests(configs))
                .handler(this::handle)
                .build();
    }

    @Compile
    private void handle(CommandInvocation context) {
        ConfigManager configs = CyteLin.getInstance().getConfigManager();
        String action = ((String) context.arguments().getFirst()).toLowerCase(Locale.ROOT);
        // The name is optional and may be null here; save and load pass it to the manager
        // unchecked, and only delete and remove test it first.
        String name = (String) context.arguments().get(1);
        switch (action) {
            case "save" -> {
                if (configs.save(name)) {
                    // Messages show the normalized name with the .cytelin extension, not the
                    // raw input.
                    MessagePrinter.print(class_2561.method_30163("Config saved: " + configs.normalizeName(name) + ".cytelin"));
                } else {
                    MessagePrinter.print(class_2561.method_30163("Failed to save config"));
                }
            }
            case "load" -> {
                if (configs.load(name)) {
                    MessagePrinter.print(class_2561.method_30163("Config loaded: " + configs.normalizeName(name) + ".cytelin"));
                } else {
                    // A load that returns false is always reported as not found, whatever made it
                    // fail.
                    MessagePrinter.print(class_2561.method_30163("Config not found: " + configs.normalizeName(name) + ".cytelin"));
                }
            }
            case "list" -> {
                List<String> list = configs.listConfigs();
                // An empty list gets its own message instead of a bare "Configs: " line.
                MessagePrinter.print(class_2561.method_30163(list.isEmpty() ? "Config list is empty" : "Configs: " + String.join(", ", list)));
            }
            case "delete", "remove" -> {
                // Deleting needs an explicit, non-blank name, so the command stops here instead of
                // passing null or blanks to the manager.
                if (name == null || name.isBlank()) {
                    MessagePrinter.print(class_2561.method_30163("Config name is required"));
                    return;
                }
                if (configs.delete(name)) {
                    MessagePrinter.print(class_2561.method_30163("Config deleted: " + configs.normalizeName(name) + ".cytelin"));
                } else {
                    MessagePrinter.print(class_2561.method_30163("Config not found: " + configs.normalizeName(name) + ".cytelin"));
                }
            }
            case "dir", "folder" -> {
                // PowerShell's Invoke-Item opens the folder with its default handler; as an
                // example, the path C:\a'b is passed as 'C:\a''b'.
                try {
                    // Single quotes are doubled so the path stays one PowerShell literal
                    Runtime.getRuntime().exec(new String[]{"powershell.exe", "Invoke-Item",
                            "'" + configs.getConfigDirectory().toString().replace("'", "''") + "'"});
                } catch (Exception e) {
                    // Any exception from starting the process, such as powershell.exe not being
                    // found, is shown using its message.
                    MessagePrinter.print(class_2561.method_30163("Failed to open folder: " + e.getMessage()));
                }
            }
            default -> MessagePrinter.print(class_2561.method_30163("Unknown cfg action"));
        }
    }
}
