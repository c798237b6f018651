/*
 * A ModuleBase subclass that adds no settings, handlers or members of its own.
 */
package cytelin.internal;

public class ModuleStub extends ModuleBase {
}
