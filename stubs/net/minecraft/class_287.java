/* Stand-in of the game, not Minecraft itself: BufferBuilder (net.minecraft.client.render.BufferBuilder), only what the mod calls. */
package net.minecraft;

/** BufferBuilder: accepts vertices and counts them; nothing is uploaded. */
public class class_287 implements class_4588 {
    private int vertexCount;
    private boolean building = true;

    /** A builder for vertices of this draw mode and format (neither is needed to count them). */
    public class_287(class_293.class_5596 drawMode, class_293 format) {
    }

    @Override
    public class_4588 method_22912(float x, float y, float z) {
        // Only counted; the game's builder writes this and every later attribute into its buffer.
        vertexCount++;
        return this;
    }

    @Override
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        return this;
    }

    @Override
    public class_4588 method_22922(int overlay) {
        return this;
    }

    @Override
    public class_4588 method_60803(int light) {
        return this;
    }

    @Override
    public class_4588 method_22914(float x, float y, float z) {
        return this;
    }

    /** endNullable: the built buffer, or null when no vertex was written. */
    public class_9801 method_60794() {
        if (!building) {
            throw new IllegalStateException("Not building!");
        }
        building = false;
        return vertexCount == 0 ? null : new class_9801(vertexCount);
    }

    /** end: the built buffer; an empty builder fails, as in the game. */
    public class_9801 method_60800() {
        class_9801 built = method_60794();
        if (built == null) {
            throw new IllegalStateException("BufferBuilder was empty");
        }
        return built;
    }
}
