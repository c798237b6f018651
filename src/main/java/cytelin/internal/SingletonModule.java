package cytelin.internal;

public class SingletonModule extends c357_p476 {
  public static SingletonModule getInstance() {
    return instance(SingletonModule.class);
  }
}
