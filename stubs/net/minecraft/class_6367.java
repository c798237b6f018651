/* Stand-in of the game, not Minecraft itself: SimpleFramebuffer (net.minecraft.client.gl.SimpleFramebuffer), only what the mod calls. */
package net.minecraft;

/** SimpleFramebuffer. */
public class class_6367 extends class_276 {
    public class_6367(int width, int height, boolean useDepth) {
        // useDepth is ignored here; the game adds a depth buffer when it is true.
        super(width, height);
    }
}
