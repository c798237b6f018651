package cytelin.internal;

/**
 * The Shader Hands module. While it is on, the held-item renderer marks the hand pass for capture
 * (c218_p142).
 */
public class c107_p490 extends c357_p476 {
    public static c107_p490 getInstance() {
        return instance(c107_p490.class);
    }
}
