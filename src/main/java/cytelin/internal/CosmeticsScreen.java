/*
 * Draws a centered panel that lists cosmetic items in a four-column scrolling grid, filtered by a
 * row of category tabs built from CosmeticType values. The drawing pass recomputes the panel
 * position from the window size, eases tab alphas and the scroll offset toward their targets by
 * 15% per frame, and writes each component's position and width back into it. The click handler
 * relies on those positions. Click, key and scroll handlers route input to the tabs, the close
 * button and only the components of the selected category. Selection, scroll and geometry are
 * static, so they carry over to later instances of the screen.
 */
package cytelin.internal;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class CosmeticsScreen extends class_437 {
    private static float guiWidth = 331.25f;
    private static float guiHeight = 275.62f;

    private static float currentSelectionOffset = 0f;
    private static float targetSelectionOffset = 0f;

    private static float scrollOffset = 0;
    private static float maxScroll = 0;

    private static float targetScrollOffset = 0;

    /**
     * Computed once when the class loads; the drawing pass recomputes both centers every frame so
     * window resizes are followed.
     */
    private static float centerX = (class_310.method_1551().method_22683().method_4486() - guiWidth) / 2f;
    private static float centerY = (class_310.method_1551().method_22683().method_4502() - guiHeight) / 2f;


    /**
     * Eased background alpha per tab, kept across frames; a tab with no entry starts at 5.
     */
    private final Map<CosmeticType, Float> categoryAnimation = new HashMap<>();
    private final Map<CosmeticType, Float> categoryAnimationText = new HashMap<>();

    private static CosmeticType previousServer = null;
    public static CosmeticType selectedServer = CosmeticType.CAPES;

    public CosmeticsScreen() {
        super(class_2561.method_30163("https://news.example/channel"));
        // Field initializers run before the constructor body, so the components list declared
        // below already exists here; one component is created per cape.
        CyteLin.getInstance().getCapesManager().getCapes().forEach(m -> components.add(new CosmeticComponent(m, m.getSettings())));
    }

    private final ArrayList<CosmeticComponent> components = new ArrayList<>();

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float partialTicks) {
        centerX = (class_310.method_1551().method_22683().method_4486() - guiWidth) / 2f;
        centerY = (class_310.method_1551().method_22683().method_4502() - guiHeight) / 2f;

        // Размер окна
        guiWidth = 331.25f;
        guiHeight = 275.62f;

        RenderHelper.drawBlur(context, centerX, centerY, guiWidth, guiHeight, 40, 10, new Color(-1));
        RenderHelper.drawRoundedRect(context, centerX, centerY, guiWidth, guiHeight, 10, new Color(0, 0, 0, 175));

        RenderHelper.drawRoundedRect(context, centerX, centerY, guiWidth, 29, 10, 0, 0, 10, RenderHelper.injectAlpha(new Color(-1), 5f));

        RenderHelper.drawText(Fonts.MEDIUM.get(), "Косметика", 8, centerX + 9.5f, centerY + 9.5f, new Color(-1));

        // Close-button box; the click handler hit-tests exactly this rectangle, so both must
        // change together.
        RenderHelper.drawRoundedRect(context, centerX + guiWidth - 9.5f - 9.5f + 1.5f - 3, centerY + 9.5f + 1.5f + 0.5f - 3, 12, 12, 5, new Color(255, 255, 255, 20));

        RenderHelper.drawText(Fonts.ICONS1.get(), "X", 4, centerX + guiWidth - 9.5f - 9.5f + 2.0f, centerY + 9.5f + 2.0f + 0.5f, new Color(255, 255, 255, 40));

        float offset = 0;
        // Tab x positions accumulate text width plus 14 padding plus a 1.5 gap; the click handler
        // repeats this arithmetic, so the two loops must stay in step.
        for(CosmeticType cosmeticType : CosmeticType.values()) {
            boolean selected = selectedServer == cosmeticType;
            boolean hovered = MouseUtil.isInRegion(mouseX, mouseY, centerX + 10 + offset, centerY + 29f + 2, Fonts.MEDIUM.get().getWidth(cosmeticType.name, 6) + 14, 16);

            // Анимация фона
            float targetAlpha = selected ? 10f : (hovered ? 7.5f : 5f);
            float currentAlpha = categoryAnimation.getOrDefault(cosmeticType, 5f);
            // Each frame closes 15% of the gap: from 5 toward 10 the alpha becomes 5.75, then
            // about 6.39, so the fade speed depends on frame rate.
            float newAlpha = currentAlpha + (targetAlpha - currentAlpha) * 0.15f;
            categoryAnimation.put(cosmeticType, newAlpha);

            // The cast truncates, so 5.75 is drawn as alpha 5.
            Color bg = RenderHelper.injectAlpha(Color.WHITE, (int) newAlpha);

            // Анимация текста
            float targetTextAlpha = selected ? 215f : (hovered ? 160f : 120f);
            // Text alpha also defaults to 5, so labels fade in when first seen; toward 215 the
            // first frame gives 5 + 210 * 0.15 = 36.5.
            float currentTextAlpha = categoryAnimationText.getOrDefault(cosmeticType, 5f);
            float newTextAlpha = currentTextAlpha + (targetTextAlpha - currentTextAlpha) * 0.15f;
            categoryAnimationText.put(cosmeticType, newTextAlpha);

            Color textBg = RenderHelper.injectAlpha(Color.WHITE, (int) newTextAlpha);

            RenderHelper.drawRoundedRect(context, centerX + 10 + offset, centerY + 29f + 2, Fonts.MEDIUM.get().getWidth(cosmeticType.name, 6) + 14, 16, 4, bg);
            RenderHelper.drawText(Fonts.MEDIUM.get(), cosmeticType.getName(), 6f, centerX + 10 + offset + 6, centerY + 29f + 2 + 4.75f, textBg);

            offset += Fonts.MEDIUM.get().getWidth(cosmeticType.name, 6) + 14 + 1.5f;
        }

        // Same 15% easing for scrolling; the target it chases is clamped at the end of this pass
        // and in the scroll handler.
        scrollOffset += (targetScrollOffset - scrollOffset) * 0.15f;

        float y = 0;

        float startY = centerY + 29f + 2 + 16 + 1.5f;
        // The grid starts 48.5 below the panel top, so with height 275.62 the visible height is
        // 275.62 - 48.5 - 5 = 222.12.
        float visibleHeight = guiHeight - (startY - centerY) - 5;

        int columns = 4;
        float columnPadding = 1.5f;
        float rowPadding = 45f;
        float itemWidth = 77.5f;

        // Clips grid drawing to the area below the tabs; push and pop must stay paired.
        ScissorStack.push(centerX, startY, guiWidth, visibleHeight);

        int i = 0;
        for(CosmeticComponent component : components) {
            // i counts only matching components, so the grid packs without gaps; for example, the
            // sixth match (i = 5) lands in column 1, row 1.
            if(component.module.getCosmeticType() != selectedServer) continue;
            int column = i % columns;
            int row = i / columns;

            float itemX = centerX + 10 + column * (itemWidth + columnPadding);
            // Row pitch is the component's animation value plus 45, so spacing follows each
            // component's own animation field.
            float itemY = startY + row * (component.animation + rowPadding) - scrollOffset;

            component.x = itemX;
            component.y = itemY;
            component.width = itemWidth;
            // Рисуем только если элемент видим
            if (component.y + component.animation >= startY && component.y <= startY + visibleHeight) {
                component.draw(context, mouseX, mouseY, 1f);
            }
            i += 1;
        }

        ScissorStack.pop();

        // Вычисляем максимальный скролл
        int totalRows = (int) Math.ceil((float) i / columns);
        int itemHeight = 45 + 85; // примерная высота элемента

        // Uses a fixed 130 per row regardless of component.animation; 3 rows give 390 - 222.12 =
        // 167.88, and the limit is 0 when content fits.
        maxScroll = Math.max(0, totalRows * itemHeight - visibleHeight);

        // Re-clamps after the item count changes, such as after switching to a shorter category.
        targetScrollOffset = Math.max(0, Math.min(targetScrollOffset, maxScroll));
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only the primary button (0) closes the screen.
        if(MouseUtil.isInRegion(mouseX, mouseY, centerX + guiWidth - 9.5f - 9.5f + 1.5f-3, centerY + 9.5f + 1.5f + 0.5f-3, 12, 12)) {
            if(button == 0) method_25419();
        }

        float offset = 0;
        for(CosmeticType cosmeticType : CosmeticType.values()) {
            if(MouseUtil.isInRegion(mouseX, mouseY, centerX + 10 + offset, centerY + 29f + 2, Fonts.MEDIUM.get().getWidth(cosmeticType.name, 6) + 14, 16)) {
                // previousServer is recorded only when the selection actually changes.
                if(button == 0 && selectedServer != cosmeticType) {
                    previousServer = selectedServer;
                    selectedServer = cosmeticType;
                }
            }

            offset += Fonts.MEDIUM.get().getWidth(cosmeticType.name, 6) + 14 + 1.5f;
        }

        // Components receive the click with the positions set by the last drawing pass, including
        // components that were not drawn.
        for(CosmeticComponent component : components) {
            if(component.module.getCosmeticType() == selectedServer) {
                component.mouseClicked(mouseX, mouseY, button);
            }
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Key presses reach only components of the selected category.
        for(CosmeticComponent component : components) {
            if(component.module.getCosmeticType() == selectedServer) {
                component.keyTyped(keyCode, scanCode, modifiers);
            }
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Each scroll unit moves 80; a positive amount lowers the offset, and the result is
        // clamped at once to 0..maxScroll. Returning true skips the superclass handler.
        targetScrollOffset = Math.max(0, Math.min(targetScrollOffset - (float)verticalAmount * 80, maxScroll));
        return true;
    }

    public static float getGuiWidth() {
        return guiWidth;
    }

    public static float getGuiHeight() {
        return guiHeight;
    }

    public static float getCurrentSelectionOffset() {
        return currentSelectionOffset;
    }

    public static float getTargetSelectionOffset() {
        return targetSelectionOffset;
    }

    public static float getScrollOffset() {
        return scrollOffset;
    }

    public static float getMaxScroll() {
        return maxScroll;
    }

    public static float getCenterX() {
        return centerX;
    }
}
