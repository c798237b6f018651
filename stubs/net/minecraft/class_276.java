/* Stand-in of the game, not Minecraft itself: Framebuffer (net.minecraft.client.gl.Framebuffer), only what the mod calls. */
package net.minecraft;

import com.mojang.blaze3d.platform.GlStateManager;

/** Framebuffer: keeps its size and a color attachment id; binding, clearing and drawing are dropped. */
public class class_276 {
    /** textureWidth. */
    public int field_1482;
    /** textureHeight. */
    public int field_1481;
    private final int colorAttachment = GlStateManager._genTexture();

    public class_276(int width, int height) {
        this.field_1482 = width;
        this.field_1481 = height;
    }

    /** resize. */
    public void method_1234(int width, int height) {
        // The attachment id stays; the game's resize makes new attachments.
        this.field_1482 = width;
        this.field_1481 = height;
    }

    /** beginWrite. */
    public void method_1235(boolean setViewport) {
    }

    /** setClearColor. */
    public void method_1236(float red, float green, float blue, float alpha) {
    }

    /** draw. */
    public void method_1237(int width, int height) {
    }

    /** getColorAttachment. */
    public int method_30277() {
        return colorAttachment;
    }

    /** setTexFilter. */
    public void method_58226(int filter) {
    }
}
