package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;

/**
 * Prints in chat each item the player picks up: every tick the inventory's count per item is
 * compared with the last tick's, and a gain made with no screen open (no chest, no crafting) is a
 * pickup.
 */
public class ItemPickupLoggerModule extends ModuleBase {
    /**
     * Null until the first tick after enabling or joining, which only records the counts.
     */
    private Map<class_1792, Integer> counts;

    @Override
    public void onEnable() {
        super.onEnable();
        counts = null;
    }

    @Subscribe
    public void onTick(TickEvent event) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            // Reset while there is no player, so the first tick back only records counts and
            // doesn't report the whole inventory as picked up.
            counts = null;
            return;
        }

        class_1661 inventory = client.field_1724.method_31548();
        Map<class_1792, Integer> current = new HashMap<>();
        Map<class_1792, class_1799> stacks = new HashMap<>();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7960()) continue;
            // Summed over all slots per item, so moving a stack between slots shows no gain.
            current.merge(stack.method_7909(), stack.method_7947(), Integer::sum);
            // The first stack found for each item supplies the printed name.
            stacks.putIfAbsent(stack.method_7909(), stack);
        }

        // Gains while a screen is open are not printed but are still recorded below, so closing
        // the screen reports nothing.
        if (counts != null && client.field_1755 == null) {
            for (Map.Entry<class_1792, Integer> entry : current.entrySet()) {
                // An item absent last tick counts up from 0. Losses are never reported.
                int gained = entry.getValue() - counts.getOrDefault(entry.getKey(), 0);
                if (gained > 0) {
                    MessagePrinter.print("Подобрано: " + stacks.get(entry.getKey()).method_7964().getString() + " x" + gained);
                }
            }
        }
        counts = current;
    }
}
