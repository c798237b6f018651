/* Stand-in of the game, not Minecraft itself: WorldTimeUpdateS2CPacket (net.minecraft.network.packet.s2c.play.WorldTimeUpdateS2CPacket), only what the mod calls. */
package net.minecraft;

/** The server's world time. */
public class class_2761 implements class_2596<class_634> {
    private final long time;
    private final long timeOfDay;
    private final boolean tickDayTime;

    public class_2761(long time, long timeOfDay, boolean tickDayTime) {
        this.time = time;
        this.timeOfDay = timeOfDay;
        this.tickDayTime = tickDayTime;
    }

    @Override
    public void apply(class_634 listener) {
        listener.onWorldTimeUpdate(time, timeOfDay, tickDayTime);
    }
}
