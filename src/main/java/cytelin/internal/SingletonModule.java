package cytelin.internal;

public class SingletonModule extends Module {
  public static SingletonModule getInstance() {
    return instance(SingletonModule.class);
  }
}
