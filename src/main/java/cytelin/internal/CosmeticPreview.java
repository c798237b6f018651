/*
 * Draws a cosmetic texture into a box, choosing a layout from the texture id's string form. Ids
 * under one path prefix whose name has known ratios are drawn as separate left and right halves
 * side by side, scaled to fit and centered. Other names under that prefix, and most other ids, are
 * stretched to fill the whole box. Two specific ids are drawn instead as a centered square at most
 * 60 units tall.
 */
package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_2960;
import net.minecraft.class_332;

public final class CosmeticPreview {
    public static void drawTexture(class_332 context, class_2960 texture, float x, float y, float width, float height, float rotation, Color color) {
        String id = texture.toString();
        String prefix = "cytelin:cosmetics/kralsa/stiv/";
        if (id.startsWith(prefix)) {
            // Strips the prefix and the .png suffix, so ".../dark.png" gives "dark". The name "v1"
            // is renamed to match its folder.
            String name = id.substring(prefix.length()).replace(".png", "");
            if (name.equals("v1")) {
                name = "v1wing";
            }

            // Width-to-height ratios of the left and right halves
            float leftRatio;
            float rightRatio;
            switch (name) {
                case "pixel" -> {
                    leftRatio = 0.9140022F;
                    rightRatio = 0.8019587F;
                }
                case "v1wing" -> {
                    leftRatio = 1.378125F;
                    rightRatio = 1.2727273F;
                }
                case "dark" -> {
                    leftRatio = 1.3916084F;
                    rightRatio = 1.4055943F;
                }
                case "cytelin" -> {
                    leftRatio = 0.89285713F;
                    rightRatio = 0.9151786F;
                }
                default -> {
                    RenderHelper.drawTexture(context, texture, x, y, width, height, rotation, color);
                    return;
                }
            }

            // Body height is the largest that fits both limits. For example, width 100 and height
            // 80 with ratios summing to 2.0 give min(80, 50) = 50, and startY = y + 15.
            float bodyHeight = Math.min(height, width / (leftRatio + rightRatio));
            float leftWidth = bodyHeight * leftRatio;
            float rightWidth = bodyHeight * rightRatio;
            float startX = x + (width - leftWidth - rightWidth) / 2f;
            float startY = y + (height - bodyHeight) / 2f;

            // Halves are loaded per name, so "dark" reads impl/dark/left.png and
            // impl/dark/right.png.
            class_2960 left = class_2960.method_60655("cytelin", "cosmetics/kralsa/impl/" + name + "/left.png");
            class_2960 right = class_2960.method_60655("cytelin", "cosmetics/kralsa/impl/" + name + "/right.png");
            // Halves are drawn with rotation 0, so the rotation argument has no effect on split
            // cosmetics.
            RenderHelper.drawTexture(context, left, startX, startY, leftWidth, bodyHeight, 0f, color);
            RenderHelper.drawTexture(context, right, startX + leftWidth, startY, rightWidth, bodyHeight, 0f, color);
            return;
        }

        if (id.equals("cytelin:cosmetics/akvich_stiv.png") || id.equals("cytelin:cosmetics/tank_hat.png")) {
            // The square side follows the box height but is capped at 60.
            float size = Math.min(60f, height);
            RenderHelper.drawTexture(context, texture, x + width / 2f - size / 2f, y + (height - size) / 2f, size, size, rotation, color);
            return;
        }

        RenderHelper.drawTexture(context, texture, x, y, width, height, rotation, color);
    }
}
