/* Stand-in of the game, not Minecraft itself: HealthUpdateS2CPacket (net.minecraft.network.packet.s2c.play.HealthUpdateS2CPacket), only what the mod calls. */
package net.minecraft;

/** Tells the client its player's health (the food and saturation it also carries in the game are not sent here). */
public class class_2749 implements class_2596<class_634> {
    private final float health;

    public class_2749(float health) {
        this.health = health;
    }

    /** getHealth. */
    public float method_11833() {
        return health;
    }

    @Override
    public void apply(class_634 listener) {
        listener.onHealthUpdate(this);
    }
}
