/* Stand-in of the game's blaze3d, not Minecraft itself: GlStateManager (com.mojang.blaze3d.platform.GlStateManager), only what the mod calls. */
package com.mojang.blaze3d.platform;

/** No GL here: only the blend factor enums and texture ids handed out to the stand-in textures and framebuffers. */
public final class GlStateManager {
    private static int nextTextureId = 1;

    /** A new texture id (no GL texture is made). */
    public static synchronized int _genTexture() {
        return nextTextureId++;
    }

    /** SrcFactor. */
    public enum class_4535 {
        ONE,
        SRC_ALPHA
    }

    /** DstFactor. */
    public enum class_4534 {
        ONE,
        ONE_MINUS_SRC_ALPHA,
        ZERO
    }
}
