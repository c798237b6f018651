package cytelin.internal;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class ClickGuiScreen extends class_437 {
    /**
     * Layout, scroll, category and search state are static. They persist across screen instances,
     * so reopening the screen restores them.
     */
    private static float guiWidth = 440;
    private static float guiHeight = 300;

    private static float currentSelectionOffset = 0;
    private static float targetSelectionOffset = 0;

    private static float scrollOffset = 0;
    private static float maxScroll = 0;
    private static float targetScrollOffset = 0;

    /**
     * These are computed from the window size at class load. method_25394 recomputes both every
     * frame, so these values only matter until the first render.
     */
    private static float centerX = (class_310.method_1551().method_22683().method_4486() - guiWidth) / 2;
    private static float centerY = (class_310.method_1551().method_22683().method_4502() - guiHeight) / 2;

    private static Category previousCategory = null;
    private static Category selectedCategory = Category.VISUALS;

    private final ArrayList<ModuleComponent> elements = new ArrayList<>();
    private final Map<ModuleComponent, ReversibleAnimation> moduleAnimations = new HashMap<>();
    public static boolean backspaceHeld = false;
    public static boolean searching = false;

    private final StopWatch backspaceTimer = new StopWatch();

    private static long backspaceInitialDelay;
    private static long backspaceRepeatDelay;

    private float hoverAnimationion = 0f;

    private static String searchText = "";

    private static int MODULE_COLUMNS;
    private static float MODULE_GAP;
    private static float MODULE_LIST_TOP;
    private static float MODULE_LIST_BOTTOM_PADDING;

    public ClickGuiScreen() {
        super(class_2561.method_30163("https://panel.example"));
    }

    @Override
    protected void method_25426() {
        // Elements are rebuilt on every init, so each open or resize restarts their entry
        // animations.
        reloadElements();

        super.method_25426();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Recentred every frame so the panel follows window resizes.
        centerX = (class_310.method_1551().method_22683().method_4486() - guiWidth) / 2.0f;
        centerY = (class_310.method_1551().method_22683().method_4502() - guiHeight) / 2.0f;

        RenderHelper.drawBlur(context, centerX, centerY, guiWidth, guiHeight, 40, 8, new Color(0xFFFFFFFF));

        RenderHelper.drawRoundedRect(context, centerX, centerY, guiWidth, guiHeight, 8, new Color(0, 0, 0, 175));
        RenderHelper.drawRoundedRect(context, centerX, centerY, 28, 28, 8, 0, 0, 0, RenderHelper.injectAlpha(new Color(0xFFFFFFFF), 7.5f));

        // 32 - 4 + 1 = 29 starts the header bar one pixel past the 28-wide corner square. Its
        // width is guiWidth - 29, which is 411 at 440.
        RenderHelper.drawRoundedRect(context, centerX + 32 - 4 + 1, centerY, guiWidth - 32 + 4 - 1, 28, 0, 0, 0, 8, RenderHelper.injectAlpha(new Color(0xFFFFFFFF), 7.5f));
        RenderHelper.drawRoundedRect(context, centerX, centerY + 32 - 4 + 1, 28, guiHeight - 32 + 4 - 1, 0, 8, 0, 0, RenderHelper.injectAlpha(new Color(0xFFFFFFFF), 7.5f));

        RenderHelper.drawText(context, Fonts.logotype.get(), "A", 9, centerX + 12 - 2, centerY + 12 - 2, HudModule.getColor());

        RenderHelper.drawRoundedRect(context, centerX + 32 - 4 + 1 + 5, centerY + 5, (10 + Fonts.MEDIUM.get().getWidth(selectedCategory.getName(), 6.5f)) + 13, 18, 4, RenderHelper.injectAlpha(new Color(0xFFFFFFFF), 7.5f));
        RenderHelper.drawText(context, Fonts.ICONS.get(), selectedCategory.getIcon(), 7, centerX + 32 - 4 + 1 + 5 + 4, centerY + 5 + 4, HudModule.getColor());
        RenderHelper.drawText(context, Fonts.MEDIUM.get(), selectedCategory.getName(), 6.5F, centerX + 32 - 4 + 1 + 5 + 4 + 10 + .25f, centerY + 5 + 4 + .25f, new Color(0xFFFFFFFF));

        // This pill starts name width + 10 + 13 + 4 in, which leaves a 4px gap after the category
        // pill (whose width is name width + 23).
        RenderHelper.drawRoundedRect(context, centerX + 32 - 4 + 1 + 5 + Fonts.MEDIUM.get().getWidth(selectedCategory.getName(), 6.5f) + 10 + 13 + 4, centerY + 5, 10 + Fonts.MEDIUM.get().getWidth(selectedCategory.getDescription(), 6.5f) + 20, 18, 4, RenderHelper.injectAlpha(new Color(0xFFFFFFFF), 7.5f));
        RenderHelper.drawText(context, Fonts.ICONS1.get(), "E", 7, centerX + 32 - 4 + 1 + 5 + 4 + Fonts.MEDIUM.get().getWidth(selectedCategory.getName(), 6.5f) + 10 + 13 + 4, centerY + 5 + 4, new Color(0xA4A4A4));
        RenderHelper.drawText(context, Fonts.MEDIUM.get(), selectedCategory.getDescription(), 6.5F, (centerX + 32 - 4 + 1 + 5 + 4 + 10 + .25f) + Fonts.MEDIUM.get().getWidth(selectedCategory.getName(), 6.5f) + 10 + 13 + 4, centerY + 5 + 4 + .25f, new Color(0xFFFFFFFF));

        // The start of 6 and step of 24 must match the hit boxes in method_25402. The first icon
        // square's top is centerY + 10.5 + 6 + 20 - 3.5 = centerY + 33.
        float categoryY = 6;
        for (Category category : Category.values()) {
            boolean selected = selectedCategory == category;
            RenderHelper.drawRoundedRect(context, centerX + 12 - 2 + .5f - 3.5f, centerY + 12 - 2 + .5f + categoryY + 20 - 3.5f, 16, 16, 2, selected ? new Color(HudModule.getColor().getRed(), HudModule.getColor().getGreen(), HudModule.getColor().getBlue(), 33) : new Color(0x0D838383, true));
            RenderHelper.drawText(context, Fonts.ICONS.get(), category.getIcon(), 7, centerX + 12 - 2 + .5f, centerY + 12 - 2 + .5f + categoryY + 20, selected ? HudModule.getColor() : new Color(0xB3838383, true));
            categoryY += 24;
        }

        renderElements(context, mouseX, mouseY, 1);

        ColorSettingComponent.drawActivePicker(context, mouseX, mouseY);
    }

    private void renderElements(class_332 context, int mouseX, int mouseY, float alpha) {
        // Clips drawing to the content area. The matching pop must run at the end of this method.
        ScissorStack.push(centerX + 6, centerY + 26, guiWidth - 8, guiHeight - 30);

        // Modules are laid out in fixed-width columns, filled round-robin
        int columns = 3;
        float startX = centerX + 32 + 8;
        float startY = centerY - 9 + 2;
        float columnWidth = 134;
        float columnSpacing = 9;

        float viewportTop = centerY + 26;
        float viewportHeight = guiHeight - 32;
        float viewportBottom = viewportTop + viewportHeight;

        float[] columnOffsets = new float[columns];
        float[] columnHeights = new float[columns];
        for (int i = 0; i < columns; i++) {
            // Every column starts 32 below startY, shifted up by the current scroll.
            columnOffsets[i] = 32f - scrollOffset;
        }

        for (int i = 0; i < elements.size(); i++) {
            ModuleComponent element = elements.get(i);
            int column = i % columns;

            float targetHeight = element.extended && !element.parameters.isEmpty() ? 16f + element.getExpandedHeight() : 16f;
            // A new element snaps to its full height instead of growing from zero.
            if (element.height == 0f) {
                element.height = targetHeight;
            }
            element.height = (float) ModuleComponent.lerp(element.height, targetHeight, 8);
            columnHeights[column] += element.height + columnSpacing;

            // The horizontal step of 137 is fixed apart from columnWidth. Column 2 sits at startX
            // + 274.
            float animatedX = startX + column * 137;
            float animatedY = startY + columnOffsets[column];

            element.x = animatedX;
            float baseY = animatedY + 6;

            ReversibleAnimation animation = moduleAnimations.get(element);
            float animationOutput = animation != null ? animation.getOutput() : 1;
            // Slides elements in: at output 0 they are 20 below baseY, and at 1 they are in place.
            // Without an animation the output is 1.
            float animationOffset = -20f * (1f - animationOutput);
            element.y = baseY - animationOffset;
            element.width = columnWidth;

            // Off-screen elements skip drawing only. Their height and column offset still count,
            // so layout and scroll range are unaffected.
            boolean inView = (element.y + element.height > viewportTop) && (element.y < viewportBottom);
            if (inView) {
                element.draw(context, mouseX, mouseY, alpha);
            }

            columnOffsets[column] += (element.height + columnSpacing);
        }

        float tallest = 0f;
        for (float colHeight : columnHeights) if (colHeight > tallest) tallest = colHeight;
        // Drops the trailing gap and adds 12 padding. Two 16-high elements give 50 - 9 + 12 = 53,
        // which is below the 268 viewport, so maxScroll is 0.
        tallest = tallest - columnSpacing + 12;

        maxScroll = Math.max(0, tallest - viewportHeight);
        // Re-clamped each frame because maxScroll shrinks when elements collapse or the list
        // reloads.
        targetScrollOffset = Math.max(0, Math.min(targetScrollOffset, maxScroll));
        scrollOffset = (float) ModuleComponent.lerp(scrollOffset, targetScrollOffset, 8);

        ScissorStack.pop();
    }

    private void reloadElements() {
        elements.clear();
        moduleAnimations.clear();

        // Empty search text means the selected category's base modules. Any non-empty text means
        // all modules.
        ModuleBase[] modules = !searching && searchText.isEmpty() ? CyteLin.getInstance().getModuleManager().getBaseModulesFromCategory(selectedCategory) : CyteLin.getInstance().getModuleManager().getModules().toArray(new ModuleBase[0]);
        if (searching && searchText.isEmpty()) {
            modules = CyteLin.getInstance().getModuleManager().getBaseModulesFromCategory(selectedCategory);
        }

        ArrayList<ModuleBase> filtered = new ArrayList<>(Arrays.asList(modules));

        // Unavailable modules are dropped before the name filter.
        filtered.removeIf(module -> !module.isAvailable());

        if (!searchText.isEmpty()) {
            String searchLower = searchText.toLowerCase();
            filtered.removeIf(module -> !module.getName().toLowerCase().contains(searchLower));
        }

        // Case-insensitive name order, ties broken by settings count. The list sort is stable, so
        // full ties keep source order.
        filtered.sort((m1, m2) -> {
            int nameCompare = m1.getName().toLowerCase().compareTo(m2.getName().toLowerCase());
            if (nameCompare != 0) return nameCompare;
            return Integer.compare(m1.getSettings().size(), m2.getSettings().size());
        });

        for (ModuleBase module : filtered) {
            ModuleComponent element = new ModuleComponent(module, module.getSettings());
            elements.add(element);

            // Each reload creates fresh forward animations.
            ReversibleAnimation animation = new EaseInOutQuad(550, 1);
            animation.setDirection(Direction.FORWARDS);
            moduleAnimations.put(element, animation);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // An open picker claims the click first, and returning true stops all other handling.
        if (ColorSettingComponent.mouseClickedActivePicker(mouseX, mouseY, button)) return true;

        float categoryY = 6;

        for (Category category : Category.values()) {
            if (MouseUtil.isInRegion(mouseX, mouseY, centerX + 12 - 2 + .5f - 3.5f, centerY + 12 - 2 + .5f + categoryY + 20 - 3.5f, 16, 16)) {
                // Only the left button switches category, and only to a different one. Elements
                // are rebuilt immediately.
                if (button == 0 && selectedCategory != category) {
                    previousCategory = selectedCategory;
                    selectedCategory = category;
                    reloadElements();
                }
            }

            categoryY += 24;
        }

        // Elements from other categories, which a search can include, receive no clicks.
        for (ModuleComponent element : elements) {
            if (element.module.getCategory() != selectedCategory) {
                continue;
            }

            element.mouseClicked((int) mouseX, (int) mouseY, button);
        }
        // Reached even when an element handled the click.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Every element sees the key before the Escape check, including Escape itself.
        for (ModuleComponent element : elements) {
            element.keyTyped(keyCode, scanCode, modifiers);
        }

        // 256 is GLFW's Escape key code. It closes the screen and is consumed.
        if (keyCode == 256) {
            method_25419();
            return true;
        }

        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Each wheel notch moves 80px. Scrolling up lowers the target, clamped to the maxScroll
        // from the last frame.
        float scrollAmount = (float) verticalAmount * 80;
        targetScrollOffset = Math.max(0, Math.min(targetScrollOffset - scrollAmount, maxScroll));
        // Always consumed, so the parent never receives scroll events.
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
