package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_1657;
import net.minecraft.class_310;

/**
 * Writes "gg" in chat when another player dies killed by the local player.
 */
public class AutoGGModule extends c357_p476 {

    @Subscribe
    public void onDeath(c3_p172 event) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.method_1562() == null) return;

        if (event.getEntity() instanceof class_1657 && event.getEntity() != client.field_1724
                && event.getSource() != null && event.getSource().method_5529() == client.field_1724) {
            client.method_1562().method_45729("gg");
        }
    }
}
