package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import net.minecraft.class_310;
import net.minecraft.class_7439;

/**
 * Turns clan coordinate chat lines into waypoints and re-requests them every 1350 ms.
 */
public class ClanCoordsModule extends c357_p476 {
    c143_p292 timerUtil = new c143_p292();
    String nick = "";

    @Subscribe
    public void packet(PacketEvent e) {
        if (e.getPacket() instanceof class_7439 message) {
            // Section-sign format codes are stripped before any matching.
            String msg = message.comp_763().getString().replaceAll("§.", "");
            // The clan-top list arrives in place of coordinates when there is no usable clan, so
            // the module turns itself off.
            if (msg.contains("ТОП кланов по уровню")) {
                c317_p458.print("Для работы модуля нужен клан и хотя бы один человек в нем!");
                this.toggle();
            }

            if (msg.startsWith("[") && msg.contains("] ") && msg.contains("(")) {
                // Lines shaped like "[..] name (" are hidden from chat even when parsing fails
                // below.
                e.setCancelled(true);
            }
            int startIndex = msg.indexOf("] ");
            int endIndex = msg.indexOf(" (");

            if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
                // The name is the text between the first "] " and the first " (".
                String playerName = msg.substring(startIndex + 2, endIndex);

                int openBracket = msg.indexOf('(');
                int closeBracket = msg.indexOf(')');

                if (openBracket != -1 && closeBracket != -1 && closeBracket > openBracket) {
                    String content = msg.substring(openBracket + 1, closeBracket);

                    // Field 0 is ignored and fields 1–3 are x, y, z. Fewer than four fields, or
                    // any non-integer, means no waypoint.
                    String[] xyz = content.split(";");

                    if (xyz.length < 4) {
                        return;
                    }

                    try {
                        int x = Integer.parseInt(xyz[1].trim());
                        int y = Integer.parseInt(xyz[2].trim());
                        int z = Integer.parseInt(xyz[3].trim());

                        // Only the most recent player name is kept in nick.
                        nick = playerName;
                        c360_p817.getInstance().getWayPointsManager().add1(nick, x, y, z);

                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
    }

    @Subscribe
    public void onUpdate(c293_p0 e) {
        if (timerUtil.hasReached(1350D)) {
            // Removes the waypoint named by nick before asking for fresh coordinates.
            c360_p817.getInstance().getWayPointsManager().del1(nick);
            class_310.method_1551().method_1562().method_45730("clan coords");
            timerUtil.reset();
        }
    }

    @Override
    public void onDisable() {
        // All waypoints are cleared on disable, not only the one in nick.
        c360_p817.getInstance().getWayPointsManager().clear();
        super.onDisable();
    }
}
