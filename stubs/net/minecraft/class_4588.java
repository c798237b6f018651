/* Stand-in of the game, not Minecraft itself: VertexConsumer (net.minecraft.client.render.VertexConsumer), only what the mod calls. */
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** VertexConsumer: takes vertices one attribute at a time; each call returns the consumer for chaining. */
public interface class_4588 {
    /** vertex(x, y, z): starts a vertex. */
    class_4588 method_22912(float x, float y, float z);

    /** color(r, g, b, a), 0..255. */
    class_4588 method_1336(int red, int green, int blue, int alpha);

    /** texture(u, v). */
    class_4588 method_22913(float u, float v);

    /** overlay(uv). */
    class_4588 method_22922(int overlay);

    /** light(uv). */
    class_4588 method_60803(int light);

    /** normal(x, y, z). */
    class_4588 method_22914(float x, float y, float z);

    /** vertex(matrix, x, y, z): the position transformed by the matrix. */
    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f pos = matrix.transformPosition(x, y, z, new Vector3f());
        return method_22912(pos.x(), pos.y(), pos.z());
    }

    /** color(r, g, b, a), 0..1. */
    default class_4588 method_22915(float red, float green, float blue, float alpha) {
        return method_1336((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
    }

    /** color(argb). */
    default class_4588 method_39415(int argb) {
        return method_1336(argb >> 16 & 0xFF, argb >> 8 & 0xFF, argb & 0xFF, argb >>> 24);
    }
}
