package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.util.List;

import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;

public class RangeIndicator extends ModuleBase {
    MultiSelectSetting show = MultiSelectSetting.create("Показывать",
            List.of("Ком слизи", "Светопыль", "Магнитный шар", "Паутина судьбы", "Стан", "Черепаший захват"));
    public RangeIndicator() {
        setup(show);
    }

    @Subscribe
    public void onRender3D(RenderWorldEvent event) {
        // Nothing can be drawn or tested without both the local player and the world.
        if (class_310.method_1551().field_1724 == null
                || class_310.method_1551().field_1687 == null)
            return;

        // Every indicator depends on the main-hand item, so an empty hand ends the frame early.
        if (class_310.method_1551().field_1724.method_6047().method_7960())
            return;

        // Стан
        {
            // Each block needs the held item, CurrentServer.isFC() and its own toggle in show.
            // Toggle indexes follow the list order: 4 is the fifth entry.
            if (class_310.method_1551().field_1724.method_6047().method_7909() == class_1802.field_8449 && CurrentServer.isFC() && show.isEnable(4)) {
                class_243 playerPos = class_310.method_1551().field_1724.method_19538();
                // The box spans 10 blocks each way horizontally and 20 blocks up from the player's
                // feet. Vertically it starts exactly at foot level.
                class_238 skalkaRange = new class_238(
                        playerPos.field_1352 - 10,
                        playerPos.field_1351,
                        playerPos.field_1350 - 10,
                        playerPos.field_1352 + 10,
                        playerPos.field_1351 + 20,
                        playerPos.field_1350 + 10
                );

                // The local player is excluded because their own position always lies inside the
                // box.
                boolean hasEntity = class_310.method_1551().field_1687.method_18456().stream()
                        .filter(entity -> entity != class_310.method_1551().field_1724)
                        .anyMatch(entity -> skalkaRange.method_1006(entity.method_19538()));

                // Green when another player is inside, white otherwise. Both are fully opaque.
                int color = hasEntity ? 0xFF00FF00 : 0xFFFFFFFF;
                WorldShapes.drawBox(skalkaRange, color, 2f, true, true, false);
            }

            // Ком слизи
            if (class_310.method_1551().field_1724.method_6047().method_7909() == class_1802.field_8777 && CurrentServer.isFC() && show.isEnable(0)) {
                class_243 playerPos = class_310.method_1551().field_1724.method_19538();
                // Radius is in blocks and is measured on the horizontal plane only.
                double radius = 5.0;
                // 80 segments give 4.5 degrees each. For radius 5 that is a chord of about 0.39
                // blocks.
                int segments = 80;

                boolean hasEntity = class_310.method_1551().field_1687.method_18456().stream()
                        .filter(entity -> entity != class_310.method_1551().field_1724)
                        .anyMatch(entity -> {
                            double dx = entity.method_23317() - playerPos.field_1352;
                            double dz = entity.method_23321() - playerPos.field_1350;
                            // Squared distances avoid a square root, and the boundary is
                            // inclusive. Example: dx 3, dz 4 gives 25 <= 25, so that player
                            // counts. Height difference is ignored.
                            return dx * dx + dz * dz <= radius * radius;
                        });

                // 0x1A alpha is 26 of 255, roughly 10% opacity for the fill. The outline uses full
                // opacity.
                int fillColor = hasEntity ? 0x1A00FF00 : 0x1AFFFFFF;
                int lineColor = hasEntity ? 0xFF00FF00 : 0xFFFFFFFF;

                for (int i = 0; i < segments; i++) {
                    double angle1 = 2 * Math.PI * i / segments;
                    // For i = 79 the end angle is exactly 2π, so the last segment closes the
                    // circle at the starting point.
                    double angle2 = 2 * Math.PI * (i + 1) / segments;

                    double x1 = playerPos.field_1352 + Math.cos(angle1) * radius;
                    double z1 = playerPos.field_1350 + Math.sin(angle1) * radius;
                    double x2 = playerPos.field_1352 + Math.cos(angle2) * radius;
                    double z2 = playerPos.field_1350 + Math.sin(angle2) * radius;

                    // The third and fourth vertices are both the centre. Each quad therefore
                    // collapses to a triangle wedge, and 80 wedges fill the disc at foot height.
                    WorldShapes.drawQuad(
                            new class_243(x1, playerPos.field_1351, z1),
                            new class_243(x2, playerPos.field_1351, z2),
                            new class_243(playerPos.field_1352, playerPos.field_1351, playerPos.field_1350),
                            new class_243(playerPos.field_1352, playerPos.field_1351, playerPos.field_1350),
                            fillColor,
                            false
                    );
                }

                // The outline pass repeats the same angles as the fill, so rim lines meet the
                // wedge edges exactly.
                for (int i = 0; i < segments; i++) {
                    double angle1 = 2 * Math.PI * i / segments;
                    double angle2 = 2 * Math.PI * (i + 1) / segments;

                    double x1 = playerPos.field_1352 + Math.cos(angle1) * radius;
                    double z1 = playerPos.field_1350 + Math.sin(angle1) * radius;
                    double x2 = playerPos.field_1352 + Math.cos(angle2) * radius;
                    double z2 = playerPos.field_1350 + Math.sin(angle2) * radius;

                    WorldShapes.drawLine(
                            new class_243(x1, playerPos.field_1351, z1),
                            new class_243(x2, playerPos.field_1351, z2),
                            lineColor,
                            2.0f,
                            false
                    );
                }
            }
        }

        // Светопыль
        {
            if (class_310.method_1551().field_1724.method_6047().method_7909() == class_1802.field_8601 && CurrentServer.isFC() && show.isEnable(1)) {
                class_243 playerPos = class_310.method_1551().field_1724.method_19538();
                // Radius 12: dx 12, dz 0 counts, but dx 9, dz 9 gives 162 > 144 and does not. Each
                // segment chord is about 0.94 blocks.
                double radius = 12.0;
                int segments = 80;

                // Same horizontal-only, inclusive test as the other rings, again excluding the
                // local player.
                boolean hasEntity = class_310.method_1551().field_1687.method_18456().stream()
                        .filter(entity -> entity != class_310.method_1551().field_1724)
                        .anyMatch(entity -> {
                            double dx = entity.method_23317() - playerPos.field_1352;
                            double dz = entity.method_23321() - playerPos.field_1350;
                            return dx * dx + dz * dz <= radius * radius;
                        });

                int fillColor = hasEntity ? 0x1A00FF00 : 0x1AFFFFFF;
                int lineColor = hasEntity ? 0xFF00FF00 : 0xFFFFFFFF;

                for (int i = 0; i < segments; i++) {
                    double angle1 = 2 * Math.PI * i / segments;
                    double angle2 = 2 * Math.PI * (i + 1) / segments;

                    double x1 = playerPos.field_1352 + Math.cos(angle1) * radius;
                    double z1 = playerPos.field_1350 + Math.sin(angle1) * radius;
                    double x2 = playerPos.field_1352 + Math.cos(angle2) * radius;
                    double z2 = playerPos.field_1350 + Math.sin(angle2) * radius;

                    WorldShapes.drawQuad(
                            new class_243(x1, playerPos.field_1351, z1),
                            new class_243(x2, playerPos.field_1351, z2),
                            new class_243(playerPos.field_1352, playerPos.field_1351, playerPos.field_1350),
                            new class_243(playerPos.field_1352, playerPos.field_1351, playerPos.field_1350),
                            fillColor,
                            false
                    );
                }

                for (int i = 0; i < segments; i++) {
                    double angle1 = 2 * Math.PI * i / segments;
                    double angle2 = 2 * Math.PI * (i + 1) / segments;

                    double x1 = playerPos.field_1352 + Math.cos(angle1) * radius;
                    double z1 = playerPos.field_1350 + Math.sin(angle1) * radius;
                    double x2 = playerPos.field_1352 + Math.cos(angle2) * radius;
                    double z2 = playerPos.field_1350 + Math.sin(angle2) * radius;

                    WorldShapes.drawLine(
                            new class_243(x1, playerPos.field_1351, z1),
                            new class_243(x2, playerPos.field_1351, z2),
                            lineColor,
                            2.0f,
                            false
                    );
                }

            }
        }

        /// Магнитный шар
        {
            if (class_310.method_1551().field_1724.method_6047().method_7909() == class_1802.field_8450 && CurrentServer.isFC() && show.isEnable(2)) {
                class_243 playerPos = class_310.method_1551().field_1724.method_19538();
                // Radius 7 compares against 49. Example: dx 5, dz 5 gives 50 and falls just
                // outside.
                double radius = 7.0;
                int segments = 80;

                boolean hasEntity = class_310.method_1551().field_1687.method_18456().stream()
                        .filter(entity -> entity != class_310.method_1551().field_1724)
                        .anyMatch(entity -> {
                            double dx = entity.method_23317() - playerPos.field_1352;
                            double dz = entity.method_23321() - playerPos.field_1350;
                            return dx * dx + dz * dz <= radius * radius;
                        });

                int fillColor = hasEntity ? 0x1A00FF00 : 0x1AFFFFFF;
                int lineColor = hasEntity ? 0xFF00FF00 : 0xFFFFFFFF;

                for (int i = 0; i < segments; i++) {
                    double angle1 = 2 * Math.PI * i / segments;
                    double angle2 = 2 * Math.PI * (i + 1) / segments;

                    double x1 = playerPos.field_1352 + Math.cos(angle1) * radius;
                    double z1 = playerPos.field_1350 + Math.sin(angle1) * radius;
                    double x2 = playerPos.field_1352 + Math.cos(angle2) * radius;
                    double z2 = playerPos.field_1350 + Math.sin(angle2) * radius;

                    WorldShapes.drawQuad(
                            new class_243(x1, playerPos.field_1351, z1),
                            new class_243(x2, playerPos.field_1351, z2),
                            new class_243(playerPos.field_1352, playerPos.field_1351, playerPos.field_1350),
                            new class_243(playerPos.field_1352, playerPos.field_1351, playerPos.field_1350),
                            fillColor,
                            false
                    );
                }

                for (int i = 0; i < segments; i++) {
                    double angle1 = 2 * Math.PI * i / segments;
                    double angle2 = 2 * Math.PI * (i + 1) / segments;

                    double x1 = playerPos.field_1352 + Math.cos(angle1) * radius;
                    double z1 = playerPos.field_1350 + Math.sin(angle1) * radius;
                    double x2 = playerPos.field_1352 + Math.cos(angle2) * radius;
                    double z2 = playerPos.field_1350 + Math.sin(angle2) * radius;

                    WorldShapes.drawLine(
                            new class_243(x1, playerPos.field_1351, z1),
                            new class_243(x2, playerPos.field_1351, z2),
                            lineColor,
                            2.0f,
                            false
                    );
                }
            }
        }

        // Паутина судьбы
        {
            if (class_310.method_1551().field_1724.method_6047().method_7909() == class_1802.field_8786 && CurrentServer.isFC() && show.isEnable(3)) {
                class_243 playerPos = class_310.method_1551().field_1724.method_19538();
                // Radius 3 compares against 9, so only players within 3 blocks horizontally turn
                // the ring green.
                double radius = 3.0;
                int segments = 80;

                boolean hasEntity = class_310.method_1551().field_1687.method_18456().stream()
                        .filter(entity -> entity != class_310.method_1551().field_1724)
                        .anyMatch(entity -> {
                            double dx = entity.method_23317() - playerPos.field_1352;
                            double dz = entity.method_23321() - playerPos.field_1350;
                            return dx * dx + dz * dz <= radius * radius;
                        });

                int fillColor = hasEntity ? 0x1A00FF00 : 0x1AFFFFFF;
                int lineColor = hasEntity ? 0xFF00FF00 : 0xFFFFFFFF;

                for (int i = 0; i < segments; i++) {
                    double angle1 = 2 * Math.PI * i / segments;
                    double angle2 = 2 * Math.PI * (i + 1) / segments;

                    double x1 = playerPos.field_1352 + Math.cos(angle1) * radius;
                    double z1 = playerPos.field_1350 + Math.sin(angle1) * radius;
                    double x2 = playerPos.field_1352 + Math.cos(angle2) * radius;
                    double z2 = playerPos.field_1350 + Math.sin(angle2) * radius;

                    WorldShapes.drawQuad(
                            new class_243(x1, playerPos.field_1351, z1),
                            new class_243(x2, playerPos.field_1351, z2),
                            new class_243(playerPos.field_1352, playerPos.field_1351, playerPos.field_1350),
                            new class_243(playerPos.field_1352, playerPos.field_1351, playerPos.field_1350),
                            fillColor,
                            false
                    );
                }

                for (int i = 0; i < segments; i++) {
                    double angle1 = 2 * Math.PI * i / segments;
                    double angle2 = 2 * Math.PI * (i + 1) / segments;

                    double x1 = playerPos.field_1352 + Math.cos(angle1) * radius;
                    double z1 = playerPos.field_1350 + Math.sin(angle1) * radius;
                    double x2 = playerPos.field_1352 + Math.cos(angle2) * radius;
                    double z2 = playerPos.field_1350 + Math.sin(angle2) * radius;

                    WorldShapes.drawLine(
                            new class_243(x1, playerPos.field_1351, z1),
                            new class_243(x2, playerPos.field_1351, z2),
                            lineColor,
                            2.0f,
                            false
                    );
                }
            }
        }

        // Черепаший захват
        {
            // Uses toggle index 5, the last entry in show.
            if (class_310.method_1551().field_1724.method_6047().method_7909() == class_1802.field_8161 && CurrentServer.isFC() && show.isEnable(5)) {
                class_243 playerPos = class_310.method_1551().field_1724.method_19538();
                // Same radius 3 as the web ring above, so both rings draw at the same size.
                double radius = 3.0;
                int segments = 80;

                boolean hasEntity = class_310.method_1551().field_1687.method_18456().stream()
                        .filter(entity -> entity != class_310.method_1551().field_1724)
                        .anyMatch(entity -> {
                            double dx = entity.method_23317() - playerPos.field_1352;
                            double dz = entity.method_23321() - playerPos.field_1350;
                            return dx * dx + dz * dz <= radius * radius;
                        });

                int fillColor = hasEntity ? 0x1A00FF00 : 0x1AFFFFFF;
                int lineColor = hasEntity ? 0xFF00FF00 : 0xFFFFFFFF;

                for (int i = 0; i < segments; i++) {
                    double angle1 = 2 * Math.PI * i / segments;
                    double angle2 = 2 * Math.PI * (i + 1) / segments;

                    double x1 = playerPos.field_1352 + Math.cos(angle1) * radius;
                    double z1 = playerPos.field_1350 + Math.sin(angle1) * radius;
                    double x2 = playerPos.field_1352 + Math.cos(angle2) * radius;
                    double z2 = playerPos.field_1350 + Math.sin(angle2) * radius;

                    WorldShapes.drawQuad(
                            new class_243(x1, playerPos.field_1351, z1),
                            new class_243(x2, playerPos.field_1351, z2),
                            new class_243(playerPos.field_1352, playerPos.field_1351, playerPos.field_1350),
                            new class_243(playerPos.field_1352, playerPos.field_1351, playerPos.field_1350),
                            fillColor,
                            false
                    );
                }

                for (int i = 0; i < segments; i++) {
                    double angle1 = 2 * Math.PI * i / segments;
                    double angle2 = 2 * Math.PI * (i + 1) / segments;

                    double x1 = playerPos.field_1352 + Math.cos(angle1) * radius;
                    double z1 = playerPos.field_1350 + Math.sin(angle1) * radius;
                    double x2 = playerPos.field_1352 + Math.cos(angle2) * radius;
                    double z2 = playerPos.field_1350 + Math.sin(angle2) * radius;

                    WorldShapes.drawLine(
                            new class_243(x1, playerPos.field_1351, z1),
                            new class_243(x2, playerPos.field_1351, z2),
                            lineColor,
                            2.0f,
                            false
                    );
                }
            }
        }

        {
            // This block also reads toggle 5, so it switches on and off together with the ring
            // block above.
            if (class_310.method_1551().field_1724.method_6047().method_7909() == class_1802.field_8864 && CurrentServer.isFC() && show.isEnable(5)) {
                class_243 playerPos = class_310.method_1551().field_1724.method_19538();

                // The box is 4 by 4 blocks horizontally, centred on the player, and 4 blocks tall
                // from the feet.
                class_238 clawBox = new class_238(
                        playerPos.field_1352 - 2,
                        playerPos.field_1351,
                        playerPos.field_1350 - 2,
                        playerPos.field_1352 + 2,
                        playerPos.field_1351 + 4,
                        playerPos.field_1350 + 2
                );

                // Same point-in-box test as the 20-block box, excluding the local player.
                boolean hasEntity = class_310.method_1551().field_1687.method_18456().stream()
                        .filter(entity -> entity != class_310.method_1551().field_1724)
                        .anyMatch(entity -> clawBox.method_1006(entity.method_19538()));

                int color = hasEntity ? 0xFF00FF00 : 0xFFFFFFFF;
                WorldShapes.drawBox(clawBox, color, 2f, true, true, false);
            }
        }

    }

}
