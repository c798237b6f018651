package cytelin.internal;

public class SingletonModule extends ModuleBase {
  public static SingletonModule getInstance() {
    return instance(SingletonModule.class);
  }
}
