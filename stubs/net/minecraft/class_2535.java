/* Stand-in of the game, not Minecraft itself: ClientConnection (net.minecraft.network.ClientConnection), only what the mod calls. */
package net.minecraft;

import cytelin.mixin.ClientConnectionMixin;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import standin.Launcher;

/**
 * The connection to a server; there is none here: packets arrive from the launcher and nothing goes over a wire.
 * The mod's ClientConnectionMixin hooks run at the head of handlePacket and send, and may drop the packet.
 */
public class class_2535 {
    /** handlePacket: a packet that arrived is applied to its listener. */
    @SuppressWarnings("unchecked")
    public static <T extends class_2547> void handlePacket(class_2596<T> packet, class_2547 listener) {
        CallbackInfo info = new CallbackInfo("handlePacket", true);
        Launcher.hook(ClientConnectionMixin.class, null, "onPacketReceive", packet, listener, info);
        if (!info.isCancelled()) {
            packet.apply((T) listener);
        }
    }

    /** send: true when the packet goes out (the game's send returns nothing; the sender prints what it sent). */
    public boolean send(class_2596<?> packet) {
        CallbackInfo info = new CallbackInfo("send", true);
        Launcher.hook(ClientConnectionMixin.class, this, "onPacketSend", packet, info);
        return !info.isCancelled();
    }
}
