/*
 * Estimates server ticks per second from the spacing of received class_2761 packets and reports
 * the local player's ping. The packet handler writes one rate sample per interval into a 20-slot
 * ring, and getTPS averages the filled slots. The eager singleton registers itself with CyteLin's
 * event bus in its constructor, so CyteLin.getInstance() must already work when this class first
 * loads.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.util.Arrays;

import net.minecraft.class_2761;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_640;

public class ServerTpsTracker implements MessagePrinter {
    private static final ServerTpsTracker INSTANCE = new ServerTpsTracker();

    private final float[] tickRates = new float[20];
    private int nextIndex = 0;
    private long timeLastTimeUpdate;

    @Subscribe
    public void packet(PacketEvent packet) {

        if (packet.getPacket() instanceof class_2761) {
            if (packet.getType() == PacketEvent.PacketType.Receive) {
                // The -1 sentinel makes the first packet only record a timestamp, since there is
                // no earlier one to measure from.
                if (timeLastTimeUpdate != -1) {
                    float timeElapsed = (System.nanoTime() - timeLastTimeUpdate) / 1000000000F;
                    // Each interval is treated as 20 ticks: packets 1.25 s apart give 20 / 1.25 =
                    // 16, and faster arrivals clamp to 20.
                    tickRates[nextIndex % tickRates.length] = class_3532.method_15363(20.0F / timeElapsed, 0.0F, 20.0F);
                    nextIndex += 1;
                }
                timeLastTimeUpdate = System.nanoTime();
            }
        }
    }

    public ServerTpsTracker() {
        nextIndex = 0;
        timeLastTimeUpdate = -1L;

        Arrays.fill(tickRates, 0.0F);

        CyteLin.getInstance().getEventBus().register(this);
    }

    public static ServerTpsTracker getInstance() {
        return INSTANCE;
    }

    public float getTPS() {
        float tickRateSum = 0.0F;
        float validSamples = 0.0F;

        for(float tickRate : tickRates) {
            // Slots still at 0 from the constructor are skipped, so samples of 20, 18 and 16
            // average to 18 rather than 54 / 20.
            if (tickRate > 0.0F) {
                tickRateSum += tickRate;
                validSamples += 1.0F;
            }
        }

        if (validSamples == 0.0F) {
            return 20F;
        } else {
            return class_3532.method_15363(tickRateSum / validSamples, 0.0F, 20.0F);
        }
    }

    public int getPing() {
        // Returns 0 when the player or the connection is absent, or when no list entry is found
        // for the player; otherwise returns the entry's latency, floored at 0.
        if (class_310.method_1551().field_1724 == null || class_310.method_1551().method_1562() == null) {
            return 0;
        }

        class_640 playerListEntry = class_310.method_1551().method_1562()
                .method_2871(class_310.method_1551().field_1724.method_5667());

        if (playerListEntry != null) {
            return Math.max(playerListEntry.method_2959(), 0);
        }

        return 0;
    }
}
