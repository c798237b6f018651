/* Stand-in of the game, not Minecraft itself: Transformation (net.minecraft.client.render.model.json.Transformation), only what the mod calls. */
package net.minecraft;

import org.joml.Vector3f;

/** Transformation: a model's display transformation; the mod reads its scale. */
public class class_804 {
    /** scale. */
    public final Vector3f field_4285;

    public class_804(Vector3f scale) {
        this.field_4285 = scale;
    }
}
