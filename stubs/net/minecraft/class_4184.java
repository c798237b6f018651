/* Stand-in of the game, not Minecraft itself: Camera (net.minecraft.client.render.Camera), only what the mod calls. */
package net.minecraft;

import org.joml.Quaternionf;

/** Camera: position, pitch, yaw and the rotation they make. */
public class class_4184 {
    private class_243 field_18712 = new class_243(0.0, 0.0, 0.0);
    private float field_18717;
    private float field_18718;
    private final Quaternionf field_21518 = new Quaternionf();

    /** getPos. */
    public class_243 method_19326() {
        return field_18712;
    }

    /** getPitch. */
    public float method_19329() {
        return field_18717;
    }

    /** getYaw. */
    public float method_19330() {
        return field_18718;
    }

    /** getRotation. */
    public Quaternionf method_23767() {
        return field_21518;
    }

    /** setPos. */
    public void method_19322(class_243 pos) {
        this.field_18712 = pos;
    }

    /** setRotation(yaw, pitch). */
    public void method_19325(float yaw, float pitch) {
        this.field_18717 = pitch;
        this.field_18718 = yaw;
        this.field_21518.rotationYXZ((float) Math.PI - yaw * ((float) Math.PI / 180.0F), -pitch * ((float) Math.PI / 180.0F), 0.0F);
    }

    /** clipToSpace: the third-person distance after clipping against blocks (no blocks block it here). */
    protected float method_19318(float desiredDistance) {
        return desiredDistance;
    }
}
