/* Stand-in of the game, not Minecraft itself: ShaderProgram (net.minecraft.client.gl.ShaderProgram), only what the mod calls. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * ShaderProgram: a plain program holder (nothing is compiled). Uniforms are made on first use by name, so none is
 * missing; sampler textures are dropped. It implements the mod's ShaderProgramAccessor, which the mod's accessor mixin
 * adds to it in the game.
 */
public class class_5944 implements cytelin.mixin.ShaderProgramAccessor {
    private final Map<String, class_284> uniformsByName = new HashMap<>();

    /** getUniform. */
    public class_284 method_34582(String name) {
        // The game's getUniform gives null for a name the program lacks; this stub makes one.
        return uniformsByName.computeIfAbsent(name, n -> new class_284());
    }

    /** addSamplerTexture. */
    public void method_62899(String name, int texture) {
    }

    @Override
    public Map<String, class_284> getUniformsByName() {
        return uniformsByName;
    }
}
