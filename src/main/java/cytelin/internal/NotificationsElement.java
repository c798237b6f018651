/*
 * Draws notification rows centred just below the middle of the screen, or one sample row while the
 * open screen is a class_408 and no notifications exist. Each frame, render ticks the notification
 * manager and eases a per-notification alpha toward 1 for live entries and toward 0 for removed
 * ones. Removed entries keep drawing until their alpha reaches 0.02. The rows are measured first
 * to size the draggable, then drawn one by one. collectParts splits styled text into parts, which
 * getTextWidth and drawColoredText measure and draw with the same 3-pixel gaps.
 */
package cytelin.internal;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_408;
import net.minecraft.class_5251;

public class NotificationsElement extends DraggableElement{
    /**
     * When on, a blur is drawn behind each row and the row background drops from alpha 255 to 170,
     * so the blur shows through.
     */
    BooleanSetting blur = new BooleanSetting("Blur");
    public NotificationsElement(Draggable draggable,BooleanSupplier visible){
        super(draggable,visible);
        addSettings(blur);
    }

    /**
     * Height actually drawn, eased 15 percent per frame toward the target height. It starts at 16,
     * the height of a single row.
     */
    private float animatedHeight = 16;
    private static int previewWidth;
    private static float round;
    private static float blurRadius;
    private static final Color bgColor = new Color(0, 0, 0, 255);
    /**
     * Glyphs from the icons3 font that the sample row cycles through, one every two seconds.
     */
    private static final String[] previewIcons = {"S", "F", "G", "L", "N", "M"};
    private int currentIcon = 0;
    private long lastSwitch = 0;
    private static float iconSize;
    private static String previewText;
    private static float textSize;
    private static int rowHeight;
    private static int gap;
    private static int topPad;
    private static int notifyMinWidth;
    /**
     * Fade factor from 0 to 1 for the whole element, multiplied into every drawn alpha.
     */
    private float visibility = 0.0f;
    private boolean showPreview;
    /**
     * Per-notification alpha. Entries outlive their notification until they fade below 0.02, which
     * lets removed rows fade out.
     */
    private final Map<Notification, Float> rowAlphas = new HashMap<>();

    @Override
    public void render(class_332 g, int mouseX, int mouseY){
        // The manager is ticked before the list is read, so this frame draws the list as just
        // updated.
        CyteLin.getInstance().getNotificationManager().tick();
        List<Notification> notifications = CyteLin.getInstance().getNotificationManager().getNotifications();
        // The sample row shows only while the current screen is a class_408 and there are no real
        // notifications.
        showPreview = class_310.method_1551().field_1755 instanceof class_408 && notifications.isEmpty();
        // Live notifications ease toward alpha 1 at rate 12; a new one starts from 0.
        for (Notification n : notifications) {
            float cur = rowAlphas.getOrDefault(n, 0f);
            float target = 1f;
            cur = GuiMath.fastAnim(cur, target, 12f);
            rowAlphas.put(n, cur);
        }
        // Dropped entries are removed before this frame's decay. An entry that falls below 0.02
        // now stays in the map one more frame, but the filter below already leaves it out.
        rowAlphas.entrySet().removeIf(e -> !notifications.contains(e.getKey()) && e.getValue() <= 0.02f);
        // The list holds the map's own entries, so setValue writes back into rowAlphas. Iterating
        // the copy keeps the map's iterator out of the loop.
        for (Map.Entry<Notification, Float> e : new ArrayList<>(rowAlphas.entrySet())) {
            if (!notifications.contains(e.getKey())) {
                float cur = e.getValue();
                float target = 0f;
                cur = GuiMath.fastAnim(cur, target, 12f);
                e.setValue(cur);
            }
        }
        // Rows come from rowAlphas' key set, so their order follows HashMap iteration, not the
        // manager's list.
        List<Notification> activeNotifications = new ArrayList<>();
        for (Notification n : rowAlphas.keySet()) {
            if (rowAlphas.get(n) > 0.02f) activeNotifications.add(n);
        }
        boolean visibleAny = !activeNotifications.isEmpty();
        float visTarget = visibleAny || showPreview ? 1f : 0f;
        visibility = GuiMath.fastAnim(visibility, visTarget, 12f);
        // When visibility is still above 0.02 with nothing to show, execution reaches the
        // sample-row branch below, which fades out through fade().
        if (visibility <= 0.02f && !visibleAny && !showPreview) return;
        if (showPreview) {
            long now = System.currentTimeMillis();
            // Advances every 2000 ms and wraps over the six icons.
            if (now - lastSwitch > 2000) {
                currentIcon = (currentIcon + 1) % previewIcons.length;
                lastSwitch = now;
            }
        }
        float scaledWidth = class_310.method_1551().method_22683().method_4486();
        float scaledHeight = class_310.method_1551().method_22683().method_4502();
        // Default size of the sample row, used when no notification is active.
        float elWidth = 105;
        float elHeight = 16;
        if (!activeNotifications.isEmpty()) {
            elWidth = 0;
            int maxItems = 4;
            // At most four rows are drawn. With more, the fourth becomes a count row: seven active
            // gives four rows, the last reading hidden = 7 - 4 = 3.
            boolean truncate = activeNotifications.size() > maxItems;
            int renderCount = truncate ? maxItems : activeNotifications.size();
            int hidden = truncate ? activeNotifications.size() - maxItems : 0;
            for (int i = 0; i < renderCount; i++) {
                Notification current = activeNotifications.get(i);
                String displayText = current.text.getString();
                boolean isPlaceholder = truncate && i == maxItems - 1;
                if (isPlaceholder) displayText = "ещё " + hidden + " " + pluralize(hidden);
                boolean isFarmNotification = isPlaceholder || displayText.contains("закончится через");
                // Text rows get text width plus 28. Item rows get plus 38 with a floor of 100: a
                // 50.2-pixel text is rounded up to 51, giving 79 or max(89, 100) = 100.
                int rowWidth = isFarmNotification ? (int) Math.ceil(Fonts.SEMIBOLD.get().getWidth(displayText, 7f)) + 28 :
                        Math.max((int) Math.ceil(Fonts.SEMIBOLD.get().getWidth(displayText, 7f)) + 38, 100);
                if (rowWidth > elWidth) elWidth = rowWidth;
            }
            elWidth = Math.max(elWidth, 100);
            // This reduces to 21 * rows + 5; three rows give 68.
            elHeight = 5 + renderCount * 21 - 5 + 5;
        }
        // Position is recomputed from the screen size every frame, overwriting the draggable's
        // stored x and y.
        float x = (scaledWidth - elWidth) / 2f;
        float y = scaledHeight / 2f + 10f;
        // Eases toward the target: from 16 toward 68, one frame gives 16 + 52 * 0.15 = 23.8, which
        // draws as 24.
        animatedHeight += (elHeight - animatedHeight) * 0.15f;
        int drawHeight = (int) Math.ceil(animatedHeight);
        draggable.setX(x);
        draggable.setY(y);
        draggable.setWidth(elWidth);
        draggable.setHeight(drawHeight);
        if (!activeNotifications.isEmpty()) {
            // Rows start 5 pixels below the top and sit 21 apart: 16 of row plus a 5-pixel gap.
            float rowY = y + 5;
            int maxItems = 4;
            boolean truncate = activeNotifications.size() > maxItems;
            int hidden = truncate ? activeNotifications.size() - maxItems : 0;
            int renderCount = truncate ? maxItems : activeNotifications.size();
            for (int i = 0; i < renderCount; i++) {
                boolean isPlaceholder = truncate && i == maxItems - 1;
                Notification current = activeNotifications.get(i);
                float alpha = rowAlphas.getOrDefault(current, 0f);
                if (alpha <= 0.02f) continue;
                String displayText = current.text.getString();
                net.minecraft.class_1799 displayIcon = current.icon;
                boolean isFarmNotification = displayText.contains("закончится через");
                // timer rows and the overflow row get a warning glyph instead of an item icon
                boolean renderAsText = isPlaceholder || isFarmNotification;
                if (isPlaceholder) {
                    displayText = "ещё " + hidden + " " + pluralize(hidden);
                }
                // Item rows are measured with getTextWidth, parts plus 3-pixel gaps, matching how
                // drawColoredText lays them out. So a row's width can differ from the figure used
                // for elWidth above.
                float displayWidth = renderAsText ? Fonts.SEMIBOLD.get().getWidth(displayText, 7f) : getTextWidth(current.text);
                int rowWidth = renderAsText ? (int) Math.ceil(displayWidth) + 28 :
                        Math.max((int) Math.ceil(displayWidth) + 38, 100);
                // Each row is centred on its own width rather than on elWidth.
                float itemX = (scaledWidth - rowWidth) / 2f;
                if(blur.isValue()){
                    RenderHelper.drawBlur(g,itemX,rowY,rowWidth,16,20f,2f,new Color(0xFFFFFFFF));
                }
                // Example: blur on, row alpha 0.5, visibility 1 gives (int)(170 * 0.5) = 85.
                int alphaValue = blur.isValue() ? 170 : 255;
                RenderHelper.drawRoundedRect(g, itemX, rowY, rowWidth, 16, 2f, RenderHelper.injectAlpha(bgColor, (int)(alphaValue * alpha * visibility)));
                float iconX = itemX + 4;
                float xPos;
                if (renderAsText) {
                    MsdfFont icons3 = Fonts.icons3.get();
                    float iconWidth = icons3.getWidth("G", 7f);
                    RenderHelper.drawText(g, icons3, "G", 7f, iconX, rowY + 4.5f, RenderHelper.injectAlpha(Color.YELLOW, (int)(255 * alpha * visibility)));
                    xPos = iconX + iconWidth;
                } else {
                    // The item is scaled by 0.52, so a 16-pixel item becomes 8.32 pixels. The 3.84
                    // offset, (16 - 8.32) / 2, centres it vertically in the 16-pixel row, and 8.32
                    // is the step after it.
                    drawItem(g, displayIcon, iconX, rowY + 3.8400002f);
                    xPos = iconX + 8.32f;
                }
                xPos += 5;
                float dotSize = 3f;
                // Centres the 3-pixel dot in the 16-pixel row: (16 - 3) / 2 = 6.5.
                float dotY = rowY + (16 - dotSize) / 2f;
                RenderHelper.drawRoundedRect(g, xPos, dotY, dotSize, dotSize, dotSize / 2f, RenderHelper.injectAlpha(Color.WHITE, (int)(255 * alpha * visibility)));
                xPos += dotSize + 3;
                float textY = rowY + 3.6f;
                if (isPlaceholder) {
                    RenderHelper.drawText(g, Fonts.SEMIBOLD.get(), displayText, 7f, xPos, textY, RenderHelper.injectAlpha(Theme.text, (int)(255 * alpha * visibility)));
                } else {
                    // Normal rows keep each part's own colour. The count row uses plain
                    // Theme.text.
                    drawColoredText(g, current.text, 7f, xPos, textY, alpha * visibility);
                }
                rowY += 21;
            }
        } else {
            // The sample row uses fade(), so it scales with visibility as the element fades in or
            // out.
            if(blur.isValue()){
                RenderHelper.drawBlur(g,x,y,elWidth,drawHeight,20f,2f,new Color(0xFFFFFFFF));
                RenderHelper.drawRoundedRect(g,x,y,elWidth,drawHeight,2f,fade(new Color(0,0,0),170));
            }else {
                RenderHelper.drawRoundedRect(g, x, y, elWidth, drawHeight, 2f, fade(bgColor,255));
            }
            float iconX = x + 4;
            float iconY = y + (16 - 16) / 2f;
            MsdfFont icons3 = Fonts.icons3.get();
            String currentIconText = previewIcons[currentIcon];
            float iconWidth = icons3.getWidth(currentIconText, 7f);
            RenderHelper.drawText(g, icons3, currentIconText, 7f, iconX, iconY + 4.5f, fade(Theme.text, 255));
            float xPos = iconX + iconWidth + 5;
            float dotSize = 3f;
            float dotY = y + (16 - dotSize) / 2f;
            RenderHelper.drawRoundedRect(g, xPos, dotY, dotSize, dotSize, dotSize / 2f, fade(Color.WHITE, 255));
            xPos += dotSize + 4;
            float textY = y + 3.6f;
            RenderHelper.drawText(g,Fonts.SEMIBOLD.get(),"Пример Уведомления",7f,
                    xPos,textY,fade(Theme.text,255));
        }
        // Blend state is set again after the rows so that super.render starts from the default
        // blend function.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        super.render(g, mouseX, mouseY);
    }

    /**
     * Returns early for a null stack or when method_7960 is true. method_46416 moves to (x, y),
     * and method_22905 scales by 0.52 before drawing at the origin.
     */
    private void drawItem(class_332 stack, net.minecraft.class_1799 itemStack, float x, float y) {
        if (itemStack == null || itemStack.method_7960()) return;
        // The shader colour is set to full white before and after drawing, so no tint from earlier
        // draws reaches the item or carries on after it.
        RenderSystem.setShaderColor(1f,1f,1f,1f);
        stack.method_51448().method_22903();
        stack.method_51448().method_46416(x,y,0);
        stack.method_51448().method_22905(0.52f,0.52f,1f);
        stack.method_51427(itemStack,0,0);
        stack.method_51452();
        stack.method_51448().method_22909();
        RenderSystem.setShaderColor(1f,1f,1f,1f);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
    }

    /**
     * Scales the given alpha by visibility: fade(c, 170) at visibility 0.5 gives 85.
     */
    private Color fade(Color color, float alpha) {
        return RenderHelper.injectAlpha(color, (int)(alpha * visibility));
    }

    /**
     * Picks one of three noun forms by the last digits: 1 and 21 use the first, 2 to 4 and 22 to
     * 24 the second, and 11 to 14 with everything else the third. For example, 12 gives the third
     * form.
     */
    private static String pluralize(int count) {
        if (count % 10 == 1 && count % 100 != 11) return "предмет";
        if (count % 10 >= 2 && count % 10 <= 4 && (count % 100 < 10 || count % 100 >= 20)) return "предмета";
        return "предметов";
    }

    /**
     * Draws the parts left to right, advancing by each part's width plus 3 pixels. Parts with no
     * colour use Theme.text scaled by alphaMultiplier.
     */
    private void drawColoredText(class_332 stack, class_2561 text, float size, float x, float y, float alphaMultiplier) {
        List<class_2561> parts = new ArrayList<>();
        collectParts(text, parts);
        float drawX = x;
        Color defaultColor = RenderHelper.injectAlpha(Theme.text, (int)(255 * alphaMultiplier));
        for (class_2561 part : parts) {
            Color color = getColor(part.method_10866(), defaultColor);
            RenderHelper.drawText(stack, Fonts.SEMIBOLD.get(), part.getString(), size, drawX, y, color);
            drawX += Fonts.SEMIBOLD.get().getWidth(part.getString(), size) + 3f;
        }
    }

    /**
     * A leaf is added as is. A parent's own content is added only when its string differs from
     * its siblings' text joined, then its siblings are walked in order.
     */
    private void collectParts(class_2561 text, List<class_2561> out) {
        if (text.method_10855().isEmpty()) {
            out.add(text);
        } else {
            boolean hasOwnText = !text.getString().isEmpty();
            if (hasOwnText) {
                StringBuilder siblingsText = new StringBuilder();
                for (class_2561 sibling : text.method_10855()) {
                    siblingsText.append(sibling.getString());
                }
                hasOwnText = !text.getString().equals(siblingsText.toString());
            }
            // Builds the part from the parent's own content with the parent's style from
            // method_10866, the same style that getColor reads.
            if (hasOwnText) out.add(text.method_27662().method_10862(text.method_10866()));
            for (class_2561 sibling : text.method_10855()) {
                collectParts(sibling, out);
            }
        }
    }

    private float getTextWidth(class_2561 text) {
        List<class_2561> parts = new ArrayList<>();
        collectParts(text, parts);
        float width = 0;
        // Adds 3 pixels only between parts, so n parts measure their total width plus 3 * (n - 1).
        for (int i = 0; i < parts.size(); i++) {
            width += Fonts.SEMIBOLD.get().getWidth(parts.get(i).getString(), 7f);
            if (i < parts.size() - 1) width += 3;
        }
        return width;
    }

    private Color getColor(class_2583 style, Color defaultColor) {
        if (style == null) return defaultColor;
        class_5251 color = style.method_10973();
        if (color == null) return defaultColor;
        // new Color(int) keeps only the RGB bits and sets alpha to 255.
        return new Color(color.method_27716());
    }
}
