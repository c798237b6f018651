package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_2749;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Prints in chat where the local player died: when the server's health update takes it from alive to 0.
 */
public class DeathCoordinatesModule extends ModuleBase {

    /**
     * Runs for every packet. Only a class_2749 whose value is 0 or below, with a local player
     * present, gets past the check.
     */
    @Subscribe
    public void onPacket(PacketEvent event) {
        class_746 player = class_310.method_1551().field_1724;
        // Seen before the update applies: a player already dead is not reported again.
        if (!(event.getPacket() instanceof class_2749 packet) || packet.method_11833() > 0.0F || player == null || player.method_29504()) return;

        // Math.floor, not an int cast, so a negative coordinate such as -0.5 prints as -1 rather
        // than 0.
        MessagePrinter.print("Вы умерли на координатах: " + (int) Math.floor(player.method_23317()) + ", "
                + (int) Math.floor(player.method_23318()) + ", " + (int) Math.floor(player.method_23321()));
    }
}
