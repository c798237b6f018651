/*
 * Keeps clan members' positions as labelled world waypoints. Every 1350 ms, checked on each HUD
 * render, it removes the waypoint under the last parsed nick and sends the "clan coords" command.
 * The packet handler parses each reply line into a name and coordinates, hides the line and stores
 * a waypoint. onWorldRender labels each stored point, and onDisable clears them all. nick holds
 * only the most recently parsed name, so each cycle removes that one waypoint only.
 */
package cytelin.internal;

import com.google.common.eventbus.Subscribe;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_7439;

public class ClanCoordsModule extends ModuleBase {
    StopWatch timerUtil = new StopWatch();
    String nick = "";

    @Subscribe
    public void packet(PacketEvent e) {
        if (e.getPacket() instanceof class_7439 message) {
            // Removes "§" plus the next character so that matching runs on plain text.
            String msg = message.comp_763().getString().replaceAll("§.", "");
            // If this heading text appears, the module prints a notice and turns itself off.
            if (msg.contains("ТОП кланов по уровню")) {
                MessagePrinter.print("Для работы модуля нужен клан и хотя бы один человек в нем!");
                this.toggle();
            }

            // Any line shaped like "[...] ... (" is hidden from chat, whether or not it parses
            // below.
            if (msg.startsWith("[") && msg.contains("] ") && msg.contains("(")) {
                e.setCancelled(true);
            }
            int startIndex = msg.indexOf("] ");
            int endIndex = msg.indexOf(" (");

            // Example: "[C] Steve (w;10;64;-5)" gives the name "Steve" and the content
            // "w;10;64;-5". Fields 1 to 3 become x 10, y 64 and z -5, and field 0 is ignored.
            // Fewer than four fields drops the line.
            if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
                String playerName = msg.substring(startIndex + 2, endIndex);

                int openBracket = msg.indexOf('(');
                int closeBracket = msg.indexOf(')');

                if (openBracket != -1 && closeBracket != -1 && closeBracket > openBracket) {
                    String content = msg.substring(openBracket + 1, closeBracket);

                    String[] xyz = content.split(";");

                    if (xyz.length < 4) {
                        return;
                    }

                    // A field that is not an integer drops the line silently and leaves nick
                    // unchanged.
                    try {
                        int x = Integer.parseInt(xyz[1].trim());
                        int y = Integer.parseInt(xyz[2].trim());
                        int z = Integer.parseInt(xyz[3].trim());

                        nick = playerName;
                        CyteLin.getInstance().getWayPointsManager().add1(nick, x, y, z);

                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
    }

    @Subscribe
    public void onUpdate(RenderHudEvent e) {
        if (timerUtil.hasReached(1350D)) {
            CyteLin.getInstance().getWayPointsManager().del1(nick);
            class_310.method_1551().method_1562().method_45730("clan coords");
            timerUtil.reset();
        }
    }

    /**
     * Each stored waypoint is labelled in the world with its name and distance, facing the camera
     * and seen through blocks.
     */
    @Subscribe
    public void onWorldRender(RenderWorldEvent e) {
        class_4184 camera = class_310.method_1551().field_1773.method_19418();
        MsdfFont font = Fonts.SEMIBOLD.get();
        CyteLin.getInstance().getWayPointsManager().getWaypoints().forEach((name, pos) -> {
            class_243 center = class_243.method_24953(pos);
            double distance = camera.method_19326().method_1022(center);
            String label = name + " " + (int) distance + "m";
            // The scale grows with the distance, so the label keeps its size on screen: 0.025 of a
            // block per pixel at 10 blocks and nearer.
            float scale = 0.0025F * (float) Math.max(distance, 10.0);
            class_4587 matrices = e.getStack();
            // The push/pop pair keeps each label's transform from leaking into the next label or
            // the rest of the frame.
            matrices.method_22903();
            matrices.method_22904(center.field_1352, center.field_1351, center.field_1350);
            matrices.method_22907(camera.method_23767());
            // Negating y flips the y axis for the text drawn into this matrix.
            matrices.method_22905(scale, -scale, scale);
            RenderSystem.disableDepthTest();
            // An x offset of minus half the text width centres the label horizontally, and a y
            // offset of -4 centres the 8-size text vertically on the point.
            RenderHelper.renderText(font, class_2561.method_30163(label), 8.0F, matrices.method_23760().method_23761(), -font.getWidth(label, 8.0F) / 2.0F, -4.0F, 0.0F);
            RenderSystem.enableDepthTest();
            matrices.method_22909();
        });
    }

    @Override
    public void onDisable() {
        CyteLin.getInstance().getWayPointsManager().clear();
        super.onDisable();
    }
}
