/* Stand-in of the game, not Minecraft itself: AbstractTexture (net.minecraft.client.texture.AbstractTexture), only what the mod calls. */
package net.minecraft;

import com.mojang.blaze3d.platform.GlStateManager;

/** AbstractTexture: a texture with an id (no GL texture is made). */
public abstract class class_1044 implements AutoCloseable {
    protected int field_5204 = -1;

    /** getGlId: the texture's id, handed out on first use. */
    public int method_4624() {
        if (field_5204 == -1) {
            field_5204 = GlStateManager._genTexture();
        }
        return field_5204;
    }

    @Override
    public void close() {
    }
}
