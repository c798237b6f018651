/* Stand-in of the game, not Minecraft itself: ShaderProgram (net.minecraft.client.gl.ShaderProgram), only what the mod calls. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * ShaderProgram: a plain program holder (nothing is compiled). Uniforms are made on first use by name and keep
 * what is set, so they can be read back; sampler textures are kept by sampler name. It implements the mod's
 * ShaderProgramAccessor, which the mod's accessor mixin adds to it in the game.
 */
public class class_5944 implements cytelin.mixin.ShaderProgramAccessor {
    private final class_10156 key;
    private final Map<String, class_284> uniformsByName = new HashMap<>();
    private final Map<String, Integer> samplerTextures = new HashMap<>();

    public class_5944(class_10156 key) {
        this.key = key;
    }

    public class_10156 getKey() {
        return key;
    }

    /** getUniform. */
    public class_284 method_34582(String name) {
        return uniformsByName.computeIfAbsent(name, class_284::new);
    }

    /** addSamplerTexture. */
    public void method_62899(String name, int texture) {
        samplerTextures.put(name, texture);
    }

    public Integer getSamplerTexture(String name) {
        return samplerTextures.get(name);
    }

    @Override
    public Map<String, class_284> getUniformsByName() {
        return uniformsByName;
    }
}
