/* Stand-in of the game, not Minecraft itself: Camera (net.minecraft.client.render.Camera), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.CameraMixin;

import org.joml.Quaternionf;

import standin.Launcher;

/** Camera: position, pitch, yaw and the rotation they make; update follows the focused entity each frame. */
public class class_4184 {
    /** The mod's CameraMixin: it is abstract, so this subclass answers its shadowed clipToSpace from here. */
    private final CameraMixin hooks = new CameraMixin() {
        @Override
        protected float method_19318(float desiredDistance) {
            return class_4184.this.method_19318(desiredDistance);
        }
    };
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

    /**
     * update: the camera takes the focused entity's eye position and rotation (the mod's hook may change the rotation's
     * arguments); in third person it backs away by the clipped distance (the mod's hook stands in for that clip call).
     */
    public void update(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        // Eye height is taken as is; the game eases it between ticks, so crouching moves the
        // camera smoothly.
        method_19322(focusedEntity.method_5836(tickDelta));
        Object[] rotation = {focusedEntity.method_36454(), focusedEntity.method_36455()};
        Launcher.hook(hooks, this, "CyteLin$freeLookRotation", Launcher.args(rotation), area, focusedEntity, thirdPerson, inverseView, tickDelta);
        method_19325((float) rotation[0], (float) rotation[1]);
        if (thirdPerson) {
            if (inverseView) {
                method_19325(field_18718 + 180.0F, -field_18717);
            }
            float distance = (float) Launcher.hook(hooks, this, "CyteLin$smoothF5", this, 4.0F);
            method_19322(field_18712.method_1020(class_243.method_1030(field_18717, field_18718).method_1021(distance)));
        }
    }

    /** clipToSpace: the third-person distance after clipping against blocks (no blocks block it here). */
    protected float method_19318(float desiredDistance) {
        return desiredDistance;
    }
}
