/*
 * Reports, in chat and as a notification, each time an entity status packet with status 35 arrives
 * for a class_1657 holding field_8288. The main hand is checked before the off hand. The holder is
 * named by the translated self word for the local player, or by display name otherwise. Both texts
 * share the name, the translated phrases and the item's styled name, and they differ only in the
 * final marker chosen by method_7942.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2663;
import net.minecraft.class_310;
import net.minecraft.class_5250;

public class TotemTrackerModule extends ModuleBase {

    public static TotemTrackerModule getInstance() {
        return instance(TotemTrackerModule.class);
    }

    @Subscribe
    public void onPacket(PacketEvent e) {
        if (e.getPacket() instanceof class_2663 entityStatuspacket) {
            // Packets that arrive while field_1687 or field_1724 is null are ignored, because the
            // entity lookup and the self check both need them.
            if (class_310.method_1551().field_1687 == null ||
                    class_310.method_1551().field_1724 == null) {
                return;
            }

            if (entityStatuspacket.method_11470() != 35) return;

            class_1297 entity = entityStatuspacket.method_11469(class_310.method_1551().field_1687);
            if (entity instanceof class_1657 player) {
                class_1799 mainHandItem = player.method_6047();
                class_1799 offHandItem = player.method_6079();
                class_1799 totemItem = class_1799.field_8037;

                // When both hands hold field_8288, the main hand wins. When neither does,
                // totemItem keeps field_8037, and the method_7960 test then decides whether to
                // stop.
                if (mainHandItem.method_31574(class_1802.field_8288)) {
                    totemItem = mainHandItem;
                } else if (offHandItem.method_31574(class_1802.field_8288)) {
                    totemItem = offHandItem;
                }

                if (totemItem.method_7960()) return;

                boolean showTotem = totemItem.method_7942();
                // A reference comparison, so only the field_1724 instance counts as self and gets
                // the self wording.
                boolean isPlayer = (player == class_310.method_1551().field_1724);

                String playerName = isPlayer
                        ? Translations.get("modules.utility.totemtracker.self")
                        : player.method_5476().getString();

                String messageKey = isPlayer
                        ? "modules.utility.totemtracker.message.self"
                        : "modules.utility.totemtracker.message.one";

                // Rebuilds the item name as plain text that keeps the original style, passed
                // through method_10949(null).
                class_5250 totemName = class_2561.method_43470(totemItem.method_7964().getString())
                        .method_10862(totemItem.method_7964().method_10866().method_10949(null));

                class_5250 message = class_2561.method_43473()
                        .method_10852(class_2561.method_43470(playerName).method_27692(class_124.field_1068))
                        .method_10852(class_2561.method_43470(Translations.get(messageKey)).method_27692(class_124.field_1080))
                        .method_10852(totemName)
                        .method_10852(class_2561.method_43470(Translations.get("modules.utility.totemtracker.message.two"))
                                .method_27692(class_124.field_1080))
                        .method_10852(class_2561.method_43470(showTotem ? " ✔" : " ✖")
                                .method_27692(showTotem ? class_124.field_1060 : class_124.field_1061));

                // Identical to message except that the ending is a word in place of a check or
                // cross glyph. The notification uses a fresh field_8288 stack as its icon.
                class_5250 notif = class_2561.method_43473()
                        .method_10852(class_2561.method_43470(playerName).method_27692(class_124.field_1068))
                        .method_10852(class_2561.method_43470(Translations.get(messageKey)).method_27692(class_124.field_1080))
                        .method_10852(totemName)
                        .method_10852(class_2561.method_43470(Translations.get("modules.utility.totemtracker.message.two"))
                                .method_27692(class_124.field_1080))
                        .method_10852(class_2561.method_43470(showTotem ? " Да" : " Нет")
                                .method_27692(showTotem ? class_124.field_1060 : class_124.field_1061));

                CyteLin.getInstance().getNotificationManager().add(class_1802.field_8288.method_7854(), notif);
                MessagePrinter.print(message);
            }
        }
    }
}
