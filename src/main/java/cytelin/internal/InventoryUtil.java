package cytelin.internal;

import java.util.stream.Stream;

import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Uses an item from the inventory without the player selecting it, and lists the open screen's
 * slots.
 */
public final class InventoryUtil {
    private InventoryUtil() {
    }

    /**
     * From the hotbar, the item's slot is selected for the use and the old slot restored after. From
     * the rest of the inventory, the stack is first swapped into the selected hotbar slot and
     * swapped back after. Nothing happens without a player or when it has none of the item.
     */
    public static void use(class_1792 item) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        if (player == null) {
            return;
        }
        class_1661 inventory = player.method_31548();
        // Saved so the player's own selection can be restored right after a hotbar use.
        int selected = inventory.field_7545;

        // Indexes 0..8 are the hotbar. The first matching slot wins.
        for (int i = 0; i < 9; i++) {
            if (inventory.method_5438(i).method_7909() == item) {
                inventory.field_7545 = i;
                client.field_1761.method_2919(player, class_1268.field_5808);
                inventory.field_7545 = selected;
                return;
            }
        }

        // Inventory indexes 9..35 are the same slot ids in the player's own screen handler.
        for (int i = 9; i < 36; i++) {
            if (inventory.method_5438(i).method_7909() == item) {
                // The player's own handler, since slots 9..35 are addressed through it even if
                // another screen is open.
                int syncId = player.field_7498.field_7763;
                // The same click runs twice: the first brings the stack into the selected hotbar
                // slot, and the second puts both stacks back.
                client.field_1761.method_2906(syncId, i, selected, class_1713.field_7791, player);
                client.field_1761.method_2919(player, class_1268.field_5808);
                client.field_1761.method_2906(syncId, i, selected, class_1713.field_7791, player);
                return;
            }
        }
    }

    /**
     * The slots of the screen handler the player has open (the own inventory when none).
     */
    public static Stream<class_1735> slots() {
        // Throws when there is no player, so callers need one in the world.
        return class_310.method_1551().field_1724.field_7512.field_7761.stream();
    }
}
