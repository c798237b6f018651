/*
 * Wraps a class_2596 packet and its direction, Send or Receive, as an event; both fields are
 * public and not final, so a handler can replace them.
 */
package cytelin.internal;

import net.minecraft.class_2596;

public class PacketEvent extends Event {
    public class_2596<?> packet;
    /**
     * The numbers in the existing comment match the enum ordinals below.
     */
    public PacketType type; // 0 - Send, 1 - Receive

    public PacketEvent(class_2596<?> packet, PacketType type) {
        this.packet = packet;
        this.type = type;
    }

    public class_2596<?> getPacket() {
        return this.packet;
    }

    public PacketType getType() {
        return this.type;
    }

    public enum PacketType {
        Send,
        Receive
    }
}
