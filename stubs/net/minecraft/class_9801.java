/* Stand-in of the game, not Minecraft itself: BuiltBuffer (net.minecraft.client.render.BuiltBuffer), only what the mod calls. */
package net.minecraft;

/** BuiltBuffer: what a buffer builder produced (the vertex count only). */
public class class_9801 implements AutoCloseable {
    private final int vertexCount;

    public class_9801(int vertexCount) {
        this.vertexCount = vertexCount;
    }

    public int getVertexCount() {
        return vertexCount;
    }

    /**
     * Frees nothing, unlike the game's, which releases the buffer's native memory.
     */
    @Override
    public void close() {
    }
}
