package cytelin.internal;

/**
 * The Shader Hands module. While it is on, the held-item renderer marks the hand pass for capture
 * (HandsCapture).
 */
public class ShaderHandsModule extends ModuleBase {
    public static ShaderHandsModule getInstance() {
        return instance(ShaderHandsModule.class);
    }
}
