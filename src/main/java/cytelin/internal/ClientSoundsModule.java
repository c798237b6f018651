/*
 * A module with no handlers of its own; getInstance fetches it by class through instance().
 */
package cytelin.internal;

public class ClientSoundsModule extends ModuleBase {
  public static ClientSoundsModule getInstance() {
    return instance(ClientSoundsModule.class);
  }
}
