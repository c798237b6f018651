package cytelin.internal;

/**
 * Thrown by the module manager when no module has the name asked for.
 */
public class ModuleNotFoundException extends RuntimeException {
    public ModuleNotFoundException(String name) {
        // The name is appended as given, so null reads "null".
        super("Module not found: " + name);
    }
}
