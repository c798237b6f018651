/* Stand-in of the game, not Minecraft itself: Transformation (net.minecraft.client.render.model.json.Transformation), only what the mod calls. */
package net.minecraft;

import org.joml.Vector3f;

/** Transformation: a model's display rotation, translation and scale. */
public class class_804 {
    /** rotation. */
    public final Vector3f field_4287;
    /** translation. */
    public final Vector3f field_4286;
    /** scale. */
    public final Vector3f field_4285;

    public class_804(Vector3f rotation, Vector3f translation, Vector3f scale) {
        this.field_4287 = rotation;
        this.field_4286 = translation;
        this.field_4285 = scale;
    }
}
