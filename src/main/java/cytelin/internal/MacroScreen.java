/*
 * Draws a centered, blurred panel that lists macro components for one server category at a time,
 * with a row of category tabs and a clipped list that scrolls smoothly. The constructor wraps
 * every macro from the macros manager in a MacroComponent. Each render recomputes the panel origin
 * from the window size, animates the tabs, lays out only the components whose server matches the
 * selected category, and derives the scroll limit from their summed heights. Clicks go to the
 * close button, the tabs and the list; keys go to the matching components; the wheel moves a
 * target offset that render eases toward.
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

public class MacroScreen extends class_437 {

    /**
     * The panel size is fixed, and render resets both values every frame, so any outside change
     * lasts at most one frame.
     */
    private static float guiWidth = 331.25f;
    private static float guiHeight = 275.62f;

    private static float currentSelectionOffset = 0f;
    private static float targetSelectionOffset = 0f;

    /**
     * scrollOffset is the drawn position and targetScrollOffset is where the wheel asked to go;
     * each frame closes 15% of the gap, e.g. from 0 toward 80 it reads 12, then 22.2.
     */
    private static float scrollOffset = 0f;

    /**
     * Computed at the end of each render, so wheel clamping uses the list height from the previous
     * frame.
     */
    private static float maxScroll = 0f;
    private static float targetScrollOffset = 0f;

    /**
     * These read the window size once, when the class loads; render recomputes them every frame so
     * a resized window stays centered.
     */
    private static float centerX = (class_310.method_1551().method_22683().method_4486() - guiWidth) / 2f;
    private static float centerY = (class_310.method_1551().method_22683().method_4502() - guiHeight) / 2f;

    /**
     * Eased tab background alpha and text alpha per category, filled on first draw; a missing
     * entry starts at 5.
     */
    private final Map<ItemCategory, Float> categoryAnimation = new HashMap<>();
    private final Map<ItemCategory, Float> categoryAnimationText = new HashMap<>();

    private final ArrayList<MacroComponent> components = new ArrayList<>();

    private static ItemCategory previousServer = null;
    /**
     * Static and public, so the chosen tab survives closing and reopening the screen.
     */
    public static ItemCategory selectedServer = ItemCategory.FUNTIME;

    public MacroScreen() {
        super(class_2561.method_30163("https://channel.example/client"));
        // Components are built once per screen instance, so macros added afterwards appear only in
        // a newly opened screen.
        CyteLin.getInstance().getMacrosManager().getMacros().forEach(macro -> this.components.add(new MacroComponent(macro, macro.getSettings())));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {

        centerX = (class_310.method_1551().method_22683().method_4486() - guiWidth) / 2f;
        centerY = (class_310.method_1551().method_22683().method_4502() - guiHeight) / 2f;
        guiWidth = 331.25f;
        guiHeight = 275.62f;

        RenderHelper.drawBlur(context, centerX, centerY, guiWidth, guiHeight, 40, 10, new Color(0xFFFFFFFF));
        RenderHelper.drawRoundedRect(context, centerX, centerY, guiWidth, guiHeight, 10, new Color(0,0,0, 175));

        RenderHelper.drawRoundedRect(context, centerX, centerY, guiWidth, 29f, 10, 0f, 0f, 10, RenderHelper.injectAlpha(new Color(0xFFFFFFFF), 5f));

        RenderHelper.drawText(Fonts.MEDIUM.get(), "Макросы", 8f, centerX + 9.5f, centerY + 9.5f, new Color(0xFFFFFFFF));
        // The close button is a 12x12 box near the top-right corner, and method_25402 tests the
        // same box.
        RenderHelper.drawRoundedRect(context, centerX + guiWidth - 9.5f - (9.5f) + 1.5f - 3f, centerY + 9.5f + 1.5f + 0.5f - 3f, 12f, 12f, 5, new Color(255, 255, 255, 20));
        RenderHelper.drawText(Fonts.ICONS1.get(), "X", 4f, centerX + guiWidth - 9.5f - (9.5f) + 2f, centerY + 9.5f + 2f + 0.5f, new Color(255, 255, 255, 40));

        // Tabs run left to right; each is its name width at size 6 plus 14 of padding, then a 1.5
        // gap. method_25402 repeats this arithmetic, so both must change together.
        float categoryX = 0f;
        for (ItemCategory server : ItemCategory.values()) {
            boolean selected = selectedServer == server;
            boolean inRegion = MouseUtil.isInRegion(mouseX, mouseY, centerX + 10 + categoryX, centerY + 29f + 2f, Fonts.MEDIUM.get().getWidth(server.name, 6f) + 14f, 16f);

            // Background alpha eases toward 10 when selected, 7.5 when hovered and 5 otherwise,
            // closing 15% of the gap each frame. The step is per frame, not per unit of time, so
            // the speed follows the frame rate.
            float targetSize = selected ? 10f : (inRegion ? 7.5f : 5f);
            float currentSize = categoryAnimation.getOrDefault(server, 5f);
            float newSize = currentSize + (targetSize - currentSize) * 0.15f;
            categoryAnimation.put(server, newSize);

            Color color = RenderHelper.injectAlpha(Color.WHITE, (int) newSize);

            // Text alpha uses the same easing; a tab going from 120 to 215 reads 134.25 after one
            // frame.
            float targetTextAlpha = selected ? 215f : (inRegion ? 160f : 120f);
            float currentTextAlpha = categoryAnimationText.getOrDefault(server, 5f);
            float newTextAlpha = currentTextAlpha + (targetTextAlpha - currentTextAlpha) * 0.15f;
            categoryAnimationText.put(server, newTextAlpha);

            Color textColor = RenderHelper.injectAlpha(Color.WHITE, (int) newTextAlpha);

            RenderHelper.drawRoundedRect(context, centerX + 10 + categoryX, centerY + 29f + 2f, Fonts.MEDIUM.get().getWidth(server.name, 6f) + 14f, 16f, 4f, color);
            RenderHelper.drawText(Fonts.MEDIUM.get(), server.getName(), 6f, centerX + 10 + categoryX + 6f, centerY + 29f + 2f + 4.75f, textColor);
            categoryX += Fonts.MEDIUM.get().getWidth(server.name, 6f) + 14f + 1.5f;
        }

        scrollOffset += (targetScrollOffset - scrollOffset) * 0.15f;
        float offsetY = 0f;
        float totalHeight = 0f;
        // The list begins 48.5 below the panel top (29 header, 2 gap, 16 tab row, 1.5 gap) and
        // stops 5 above the bottom, giving 275.62 - 48.5 - 5 = 222.12 of height.
        float listTop = centerY + 29f + 2f + 16f + 1.5f;
        float listHeight = guiHeight - (listTop - centerY) - 5f;
        // Components are clipped to the list area; the push must be matched by the pop below.
        ScissorStack.push(centerX, listTop, guiWidth, listHeight);
        for (MacroComponent macro : this.components) {
            if (!(macro.module.getServer() == selectedServer)) continue;

            macro.x = centerX + 10f;
            macro.y = listTop + offsetY - scrollOffset;
            macro.width = guiWidth - 20f;
            // Only components that overlap the visible area are drawn, but every matching
            // component still advances the offset, so positions stay stable while scrolling.
            if (macro.y + macro.animation >= listTop && macro.y <= listTop + listHeight) {
                macro.draw(context, mouseX, mouseY, 1f);
            }
            // Each component advances the layout by its animation value minus 16.
            offsetY += macro.animation - 16f;
            totalHeight += macro.animation - 16f;
        }
        ScissorStack.pop();
        // Content shorter than the list gives a limit of 0. Clamping the target again pulls the
        // scroll back when the list shrinks, for example after switching tabs.
        maxScroll = Math.max(0f, totalHeight - listHeight);
        targetScrollOffset = Math.max(0f, Math.min(targetScrollOffset, maxScroll));

    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // This does not return, so the same left click is still tested against the tabs and the
        // list.
        if (MouseUtil.isInRegion(mouseX, mouseY, centerX + guiWidth - 9.5f - (9.5f) + 1.5f - 3f, centerY + 9.5f + 1.5f + 0.5f - 3f, 12f, 12f) && button == 0) {
            this.method_25419();
        }
        float categoryX = 0f;
        for (ItemCategory server : ItemCategory.values()) {
            if (MouseUtil.isInRegion(mouseX, mouseY, centerX + 10 + categoryX, centerY + 29f + 2f, Fonts.MEDIUM.get().getWidth(server.name, 6f) + 14f, 16f) && button == 0) {
                // Clicking the tab that is already selected changes nothing.
                if (selectedServer != server) {
                    previousServer = selectedServer;
                    selectedServer = server;
                }
            }
            categoryX += Fonts.MEDIUM.get().getWidth(server.name, 6f) + 14f + 1.5f;
        }

        float listTop = centerY + 29f + 2f + 16f + 1.5f;
        // Clicks are forwarded only when the pointer is inside the clipped list area, so
        // components scrolled up under the header cannot be hit there.
        boolean inList = MouseUtil.isInRegion(mouseX, mouseY, centerX, listTop, guiWidth, guiHeight - (listTop - centerY) - 5f);
        for (MacroComponent macro : this.components) {
            if (inList && macro.module.getServer() == selectedServer ) {
                macro.mouseClicked(mouseX, mouseY, button);
            }
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Every component in the selected category receives each key, whatever the pointer
        // position.
        for (MacroComponent macro : this.components) {
            if (macro.module.getServer() == selectedServer ) {
                macro.keyTyped(keyCode, scanCode, modifiers);
            }
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Each wheel notch moves the target by 80; scrolling up (positive amount) lowers the
        // offset. The result is clamped to [0, maxScroll].
        targetScrollOffset -= (float) verticalAmount * 80f;
        targetScrollOffset = Math.max(0f, Math.min(targetScrollOffset, maxScroll));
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
