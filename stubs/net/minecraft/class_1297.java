/* Stand-in of the game, not Minecraft itself: Entity (net.minecraft.entity.Entity), only what the mod calls. */
package net.minecraft;

import java.util.UUID;

import cytelin.internal.CameraAccessor;
import cytelin.mixin.EntityMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * An entity in a world: position (and where it was last tick), rotation, velocity and a few flags. The mod's
 * EntityMixin is its superclass, as if applied: the free-look camera angles it adds and its hooks live on the entity.
 */
public class class_1297 extends EntityMixin implements CameraAccessor {
    private static int nextId;

    private final class_1299<?> type;
    protected final class_1937 world;
    private final int id = ++nextId;
    protected UUID uuid = UUID.randomUUID();
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw;
    private float pitch;
    public double field_6014;
    public double field_6036;
    public double field_5969;
    public double field_6038;
    public double field_5971;
    public double field_5989;
    public float field_6004;
    public int field_6012;
    public float field_6017;
    private boolean onGround = true;
    private boolean sneaking;
    private boolean sprinting;
    private boolean removed;
    private int fireTicks;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /** One game tick: remembers this tick's position and rotation as the previous ones. */
    public void tick() {
        field_6014 = field_6038 = method_23317();
        field_6036 = field_5971 = method_23318();
        field_5969 = field_5989 = method_23321();
        field_6004 = pitch;
        field_6012++;
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    public void setFireTicks(int fireTicks) {
        this.fireTicks = fireTicks;
    }

    public boolean isOnFire() {
        return fireTicks > 0;
    }

    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }

    public class_2561 method_5477() {
        return class_2561.method_43469("entity.minecraft." + type.id);
    }

    public class_2561 method_5476() {
        // The bare name only, whereas the game's display name also adds the team's decoration and
        // a hover event.
        return method_5477();
    }

    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_243 method_19538() { return pos; }

    public void method_23327(double x, double y, double z) {
        this.pos = new class_243(x, y, z);
    }

    public class_243 method_30950(float delta) {
        return new class_243(class_3532.method_16436(delta, field_6014, pos.field_1352),
                class_3532.method_16436(delta, field_6036, pos.field_1351),
                class_3532.method_16436(delta, field_5969, pos.field_1350));
    }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    /**
     * Ignores delta and uses the current pitch and yaw, whereas the game interpolates both from
     * last tick's rotation.
     */
    public class_243 method_5828(float delta) {
        return class_243.method_1030(pitch, yaw);
    }

    public float method_17681() { return type.width; }
    public float method_17682() { return type.height; }

    /**
     * Derived from the sneaking flag here, whereas the game reads a pose stored on the entity.
     */
    public class_4050 method_18376() {
        return sneaking ? class_4050.CROUCHING : class_4050.STANDING;
    }

    public float method_18381(class_4050 pose) {
        // A fixed share of the type's height gives a player eyes at 1.53 standing and 1.35
        // crouching, against the game's 1.62 and 1.27.
        return type.height * (pose == class_4050.CROUCHING ? 0.75F : 0.85F);
    }

    public class_243 method_5836(float delta) {
        return method_30950(delta).method_1031(0.0, method_18381(method_18376()), 0.0);
    }

    /** raycast: the block the entity looks at within maxDistance of its eyes (a miss past it). */
    public class_239 method_5745(double maxDistance, float delta, boolean includeFluids) {
        class_243 start = method_5836(delta);
        class_243 end = start.method_1019(method_5828(delta).method_1021(maxDistance));
        return world.method_17742(new class_3959(start, end, class_3959.class_3960.OUTLINE,
                includeFluids ? class_3959.class_242.ANY : class_3959.class_242.field_1348, this));
    }

    public class_238 method_5829() {
        double w = type.width / 2.0;
        return new class_238(pos.field_1352 - w, pos.field_1351, pos.field_1350 - w,
                pos.field_1352 + w, pos.field_1351 + type.height, pos.field_1350 + w);
    }

    public double method_5649(double x, double y, double z) {
        double dx = method_23317() - x, dy = method_23318() - y, dz = method_23321() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 method_18798() { return velocity; }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    public void method_5784(class_1313 type, class_243 movement) {
        // Adds the movement straight onto the position, ignoring the movement type and collisions,
        // which the game clips against.
        this.pos = pos.method_1019(movement);
    }

    public void method_5719(class_1297 other) {
        method_23327(other.method_23317(), other.method_23318(), other.method_23321());
        this.yaw = other.yaw;
        this.pitch = other.pitch;
        this.field_6014 = other.field_6014;
        this.field_6036 = other.field_6036;
        this.field_5969 = other.field_5969;
    }

    public boolean method_24828() { return onGround; }

    /** setOnGround. */
    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5715() { return sneaking; }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5624() { return sprinting; }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /**
     * These give false whatever the entity's state, where the game works each one out.
     */
    public boolean method_5681() { return false; }
    public boolean method_5799() { return false; }
    public boolean method_5767() { return false; }
    public boolean method_5851() { return false; }
    public boolean method_7325() { return false; }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_31481() { return removed; }

    public void method_31482() {
        this.removed = false;
    }

    public void method_31472() {
        this.removed = true;
        if (world != null) {
            world.entities.remove(this);
        }
        method_36209();
    }

    void setRemoved() {
        this.removed = true;
    }

    public void method_36209() {
    }

    public void method_48922(class_1282 source) {
    }

    /** handleStatus: an entity status from the server; most change nothing here. */
    public void method_5711(byte status) {
    }

    /**
     * changeLookDirection: the mouse turns the entity (0.15 degrees a pixel, pitch held to +-90); the mod's hook at
     * its head may take the turn instead.
     */
    public void method_5872(double cursorDeltaX, double cursorDeltaY) {
        CallbackInfo info = new CallbackInfo("changeLookDirection", true);
        Launcher.hook(this, this, "CyteLin$changeFreeLookDirection", cursorDeltaX, cursorDeltaY, info);
        if (info.isCancelled()) {
            return;
        }
        // Only the current yaw and pitch turn here, whereas the game also turns last tick's pitch
        // and yaw by the same amounts.
        yaw += (float) cursorDeltaX * 0.15F;
        pitch = class_3532.method_15363(pitch + (float) cursorDeltaY * 0.15F, -90.0F, 90.0F);
    }

    /** Why an entity leaves its world (Entity.RemovalReason). */
    public enum class_5529 {
        KILLED,
        field_26999
    }
}
