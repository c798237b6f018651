package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2663;
import net.minecraft.class_310;

/**
 * Writes "gg" in chat when another player dies (status 3) within 8 s of the local player hitting it, the rule
 * KillEffects.onPacket uses for a kill.
 */
public class AutoGGModule extends ModuleBase {
    private static final long HIT_MEMORY_MS = 8000L;

    /**
     * Holds the last hit time per other player, keyed by UUID. A newer hit replaces the older one.
     */
    private final Map<UUID, Long> recentHits = new HashMap<>();

    @Subscribe
    public void onAttack(EntityEventB event) {
        if (event.getEntity() instanceof class_1657 player && player != class_310.method_1551().field_1724) {
            this.recentHits.put(player.method_5667(), System.currentTimeMillis());
        }
    }

    @Subscribe
    public void onPacket(PacketEvent event) {
        class_310 client = class_310.method_1551();
        // Only entity status 3 counts. The world and the connection must exist to look up the
        // entity and send chat.
        if (!(event.getPacket() instanceof class_2663 packet) || packet.method_11470() != 3 || client.field_1687 == null || client.method_1562() == null) return;

        // The hit is used up, so a second death report of the same player says nothing.
        if (packet.method_11469(client.field_1687) instanceof class_1657 player && player != client.field_1724) {
            Long hitTime = this.recentHits.remove(player.method_5667());
            // The window is inclusive, so a death exactly 8000 ms after the hit still counts.
            if (hitTime != null && System.currentTimeMillis() - hitTime <= HIT_MEMORY_MS) {
                client.method_1562().method_45729("gg");
            }
        }
    }
}
