package cytelin.internal;

import net.minecraft.class_2960;

/**
 * Ids of the mod's own shader programs.
 */
public final class ShaderPrograms {
    private ShaderPrograms() {
    }

    /**
     * "rectangle" gives cytelin:core/rectangle, the id a ShaderProgramKey is built from.
     */
    public static class_2960 getShaderIdentifier(String name) {
        return CyteLin.id("core/" + name);
    }
}
