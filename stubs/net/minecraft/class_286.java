/* Stand-in of the game, not Minecraft itself: BufferRenderer (net.minecraft.client.render.BufferRenderer), only what the mod calls. */
package net.minecraft;

/** BufferRenderer: draws are accepted, their vertices counted, and dropped. */
public final class class_286 {
    /** Vertices drawn through this renderer since the start. */
    public static long drawnVertices;

    /** drawWithGlobalProgram. */
    public static void method_43433(class_9801 buffer) {
        drawnVertices += buffer.getVertexCount();
        buffer.close();
    }

    /** draw. */
    public static void method_43437(class_9801 buffer) {
        drawnVertices += buffer.getVertexCount();
        buffer.close();
    }
}
