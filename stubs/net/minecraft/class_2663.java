/* Stand-in of the game, not Minecraft itself: EntityStatusS2CPacket (net.minecraft.network.packet.s2c.play.EntityStatusS2CPacket), only what the mod calls. */
package net.minecraft;

/** Tells the client that an entity did something (35: a totem was used, 3: death). */
public class class_2663 implements class_2596<class_634> {
    private final int entityId;
    private final byte status;

    public class_2663(class_1297 entity, byte status) {
        this.entityId = entity.method_5628();
        this.status = status;
    }

    public class_1297 method_11469(class_1937 world) {
        return world.getEntityById(entityId);
    }

    public byte method_11470() {
        return status;
    }

    public void method_11471(class_634 listener) {
        listener.onEntityStatus(this);
    }

    @Override
    public void apply(class_634 listener) {
        method_11471(listener);
    }
}
