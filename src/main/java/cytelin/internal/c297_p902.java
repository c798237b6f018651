package cytelin.internal;

import net.minecraft.class_2960;

/**
 * Ids of the mod's own shader programs.
 */
public final class c297_p902 {
    private c297_p902() {
    }

    /**
     * "rectangle" gives cytelin:core/rectangle, the id a ShaderProgramKey is built from.
     */
    public static class_2960 getShaderIdentifier(String name) {
        return c360_p817.id("core/" + name);
    }
}
