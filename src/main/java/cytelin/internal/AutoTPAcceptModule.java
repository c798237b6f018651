package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.util.Locale;

import net.minecraft.class_310;
import net.minecraft.class_7439;

/**
 * Accepts teleport requests: a received chat message that offers "/tpaccept" is answered with that
 * command.
 */
public class AutoTPAcceptModule extends ModuleBase {

    @Subscribe
    public void onPacket(PacketEvent event) {
        if (event.getType() != PacketEvent.PacketType.Receive || !(event.getPacket() instanceof class_7439 packet)) return;

        // Matching ignores case, using Locale.ROOT so the default locale cannot change it. Any
        // received message containing the text triggers the reply, whoever wrote it.
        if (packet.comp_763().getString().toLowerCase(Locale.ROOT).contains("/tpaccept")) {
            // Sent from the client thread, like the other modules' chat replies.
            class_310.method_1551().execute(() -> class_310.method_1551().method_1562().method_45730("tpaccept"));
        }
    }
}
