/*
 * Wraps each packet passing through handlePacket or send in a PacketEvent, tagged Receive or Send,
 * and posts it on the CyteLin event bus. A listener that cancels the event stops the packet at the
 * head of that method, so it is neither handled nor sent.
 */
package cytelin.mixin;

import cytelin.internal.PacketEvent;
import cytelin.internal.CyteLin;

import net.minecraft.class_2535;
import net.minecraft.class_2547;
import net.minecraft.class_2596;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2535.class)
public class ClientConnectionMixin {

    @Inject(method = "handlePacket", at = @At("HEAD"), cancellable = true)
    private static void onPacketReceive(class_2596<? extends class_2547> packet,
                                       class_2547 listener, CallbackInfo ci) {
        PacketEvent event = new PacketEvent(packet, PacketEvent.PacketType.Receive);
        CyteLin.getInstance().getEventBus().post(event);
        // Cancellation is read only after post returns, once listeners have had the event.
        if (event.isCancelled()) {
            ci.cancel();
        }
    }

    @Inject(method = "send(Lnet/minecraft/network/packet/Packet;)V",
            at = @At("HEAD"), cancellable = true)
    private void onPacketSend(class_2596<?> packet, CallbackInfo ci) {
        PacketEvent event = new PacketEvent(packet, PacketEvent.PacketType.Send);
        CyteLin.getInstance().getEventBus().post(event);
        if (event.isCancelled()) {
            ci.cancel();
        }
    }
}
