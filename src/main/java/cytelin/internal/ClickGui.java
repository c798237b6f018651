/*
 * Click GUI screen: a fixed 400 by 250 window, centered again every frame, with a logo box,
 * category tabs and two icon groups on top and a three-column grid of ModuleComponent rows below,
 * clipped and scrolled. Static fields keep the selected category, search text and scroll across
 * openings of the screen. Typing a character filters modules by name across all categories;
 * reloadElements rebuilds the rows on init, on a category or search change and on a language
 * switch. Drawing, clicking and cursor code each compute the same hit regions on their own, so a
 * layout change must be made in all three.
 */
package cytelin.internal;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class ClickGui extends class_437 {
    /**
     * Fixed window size; rows and the greeting panel read it back through getGuiWidth.
     */
    private static float guiWidth = 400f;
    private static float guiHeight = 250f;
    private static float currentSelectionOffset = 0;
    private static float targetSelectionOffset = 0;
    /**
     * Eased toward targetScrollOffset each frame; maxScroll is recomputed by renderElements from
     * the tallest column.
     */
    private static float scrollOffset = 0;
    private static float maxScroll = 0;
    private static float targetScrollOffset = 0;
    /**
     * Computed when the class loads, so the client window must exist by then; method_25394
     * recomputes both each frame.
     */
    private static float centerX = (class_310.method_1551().method_22683().method_4486() - guiWidth) / 2;
    private static float centerY = (class_310.method_1551().method_22683().method_4502() - guiHeight) / 2;
    private static Category previousCategory = null;
    private static Category selectedCategory = Category.VISUALS;
    private final ArrayList<ModuleComponent> elements = new ArrayList<>();
    private final Map<ModuleComponent, ReversibleAnimation> moduleAnimations = new HashMap<>();
    /**
     * Set true by the first typed character; nothing in this class sets it back to false.
     */
    public static boolean backspaceHeld = false;
    public static boolean searching = false;
    private final StopWatch backspaceTimer = new StopWatch();
    private static long backspaceInitialDelay;
    private static long backspaceRepeatDelay;
    /**
     * One value shared by all tabs: categoryes steps it once per tab in order each frame, so each
     * tab's alpha starts from what the previous tab left.
     */
    private float hoverAnimation = 0;
    private static String searchText = "";

    private static int MODULE_COLUMNS;
    private static float MODULE_GAP;
    private static float MODULE_LIST_TOP;
    private static float MODULE_LIST_BOTTOM_PADDING;
    private static final Color WINDOW_BG = new Color(0xFF0C0D0E, true);
    private static final Color NAV_BG = new Color(0xFF0F1011, true);
    private static final Color LOGO_COLOR = new Color(0xC4C7C4);
    private static final Color CATEGORY_IDLE = new Color(125, 126, 128, 255);
    private static final Color XONE_ACTIVE = new Color(0x838683);
    private static final Color XONE_IDLE = new Color(0x363936);
    private static final Color XONE_DISABLED = new Color(0x272A27);
    /**
     * Three slots each, matching columnCount in renderElements; CATEGORY_WIDTHS is indexed by
     * category ordinal and filled lazily by getCategoryWidth.
     */
    private static final float[] COLUMN_OFFSETS = new float[3];
    private static final float[] COLUMN_HEIGHTS = new float[3];
    private static final float[] CATEGORY_WIDTHS = new float[Category.values().length];

    public ClickGui() {
        super(class_2561.method_30163("https://t.me/example_channel"));
    }

    @Override
    protected void method_25426() {
        // Rows are rebuilt each time the screen is initialized, before the superclass setup runs.
        reloadElements();
        super.method_25426();
    }

    @Override
    public void method_25394(class_332 ms, int mouseX, int mouseY, float delta) {
        // Example: a scaled window of 640 by 360 gives centerX 120 and centerY 55.
        centerX = (class_310.method_1551().method_22683().method_4486() - guiWidth) / 2;
        centerY = (class_310.method_1551().method_22683().method_4502() - guiHeight) / 2;
        MsdfFont font = Fonts.SEMIBOLD.get();
        // The width of the string "XONE" at size 8, not of the drawn logo, is the unit that places
        // the logo box, the tabs and both icon groups.
        float width = font.getWidth("XONE", 8f);
        RenderHelper.drawRoundedRect(ms, centerX, centerY, guiWidth, guiHeight, 3,
                WINDOW_BG);
        RenderHelper.drawRoundedRect(ms, centerX + 6, centerY + 6, 21 + width + 4, 16, 3,
                NAV_BG);
        RenderHelper.drawText(ms, font, "CYTELIN", 8f, centerX + 9, centerY + 9.2f,
                LOGO_COLOR);
        // Tabs start at centerX + 17 + width + 18, the same origin method_25402 and updateCursor
        // use for tab hit tests.
        categoryes(ms, mouseX, mouseY, centerX + 17 + width + 18, field_22789, 255);
        // This works out to centerX + width + 124.5; the Information click region sits 6 px right
        // of it over the first glyph, and the language region 45 px right of it.
        navbarElement(ms, centerX + 45 - 107.5f + 18 + 6 + width + 18 + 139 + 6, width);
        navbarElement2(ms, centerX + 17 - 107.5f + 18 + 8 + 28 + width + 18 + 139 + 6 + 32 + 18);
        // Clips the grid to the window below the top bar: from centerY + 26, guiHeight - 32 = 218
        // high, matching listTop and listHeight in renderElements.
        ScissorStack.push(centerX + 6, centerY + 26, guiWidth - 12, guiHeight - 32);
        renderElements(ms, mouseX, mouseY, 1.0f);
        ScissorStack.pop();
        // Drawn after the scissor is popped, so an open picker can reach past the list area and
        // sits on top of the rows.
        ColorSettingComponent.drawActivePicker(ms, mouseX, mouseY);
        updateCursor(mouseX, mouseY, width);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Every element sees the key before Escape closes the screen.
        for (ModuleComponent e : elements) {
            e.keyTyped(keyCode, scanCode, modifiers);
        }
        // Escape closes the screen even while a search is being typed.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        // Backspace takes the last character off the search.
        if (keyCode == GLFW.GLFW_KEY_BACKSPACE && !searchText.isEmpty()) {
            searchText = searchText.substring(0, searchText.length() - 1);
            // When this removes the last character, searching stays true, so reloadElements falls
            // back to the selected category's modules.
            reloadElements();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // A typed character extends the search, which lists matches from every category.
        searchText += chr;
        // Any character counts, a space included; the filter matches names case-insensitively.
        searching = true;
        reloadElements();
        return true;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // An open color picker takes the click first, so rows beneath it never see it.
        if (ColorSettingComponent.mouseClickedActivePicker(mouseX, mouseY, button)) {
            return true;
        }
        MsdfFont font = Fonts.SEMIBOLD.get();
        float width = font.getWidth("XONE", 8f);
        // Mirrors the layout in categoryes: tab i starts 6 px in and each tab adds its width + 6.
        // Example: tabs 30 and 40 wide start at 6 and 42 past the origin.
        float offset = 6;
        Category[] categories = Category.values();
        for (int i = 0; i < categories.length; i++) {
            Category category = categories[i];
            float categoryWidth = getCategoryWidth(font, category, i);
            // A click on the tab already selected changes nothing and reloads nothing.
            if (MouseUtil.isInRegion(mouseX, mouseY, centerX + 17 + width + 18 + offset, centerY + 9.2f, categoryWidth, 14) && selectedCategory != category) {
                previousCategory = selectedCategory;
                selectedCategory = category;
                reloadElements();
            }
            offset += categoryWidth + 6;
        }
        if (MouseUtil.isInRegion(mouseX, mouseY, centerX + 17 + 18 - 107.5f + 6 + width + 18 + 139 + 6 + 6 + 28, centerY + 9.2f, 8, 8)) {
            // Both fields become Information, and the reload runs even if Information was already
            // selected.
            previousCategory = Category.Information;
            selectedCategory = Category.Information;
            reloadElements();
        }

        if (MouseUtil.isInRegion(mouseX, mouseY, centerX + 17 + 18 - 107.5f + 45 + width + 18 + 139 + 6 + 6 + 28, centerY + 9.2f, 8, 8)) {
            // Rows are rebuilt after the switch, so filtering and sorting run again on getName.
            CyteLin.getInstance().toggleLanguage();
            reloadElements();
        }
        for (ModuleComponent e : elements) {
            // Only elements of the selected category (or any, while searching) that overlap the
            // visible list receive clicks, so rows scrolled out of view cannot be clicked.
            if ((searching || e.module.getCategory() == selectedCategory) && e.y + e.height > centerY + 26 && e.y < centerY + guiHeight - 6) {
                // Rows still receive the click after a tab change in the same call, since the loop
                // reads the freshly rebuilt list.
                e.mouseClicked((int) mouseX, (int) mouseY, button);
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Its centerX parameter is the tab strip's x and hides the static field, which is why the
     * greeting panel names ClickGui.centerX explicitly.
     */
    private void categoryes(class_332 DrawContext, int mouseX, int mouseY, float centerX, float width, float alpha) {
        float offset = 6;
        if (selectedCategory == Category.Information) {
            RenderHelper.drawRoundedRect(DrawContext, ClickGui.centerX + 6,
                    ClickGui.centerY + 28,
                    ClickGui.getGuiWidth() - 12, 24, 3,
                    new Color(0xFF0F1011, true));
            RenderHelper.drawText(DrawContext, Fonts.MEDIUM.get(), "Привет, " + "ExampleUser", 9,
                    ClickGui.centerX + 6 + 6,
                    ClickGui.centerY + 28 + 6,
                    new Color(0xBCBFBC));
            RenderHelper.drawText(DrawContext, Fonts.socials.get(), "A", 8,
                    ClickGui.centerX + 6 + ClickGui.getGuiWidth() - 26,
                    ClickGui.centerY + 28 + 6.5f, new Color(0x828481));
            RenderHelper.drawText(DrawContext, Fonts.socials.get(), "B", 8,
                    ClickGui.centerX + 6.5f + ClickGui.getGuiWidth() - 40,
                    ClickGui.centerY + 28 + 6.5f, new Color(0x828481));
            RenderHelper.drawText(DrawContext, Fonts.socials.get(), "C", 8,
                    ClickGui.centerX + 6 + ClickGui.getGuiWidth() - 54,
                    ClickGui.centerY + 28 + 6.5f, new Color(0x828481));
        }
        // The strip background is a fixed 192 px wide, not derived from the measured tab widths.
        RenderHelper.drawRoundedRect(DrawContext, centerX, centerY + 6, 192, 16, 3,
                NAV_BG);
        MsdfFont font = Fonts.SEMIBOLD.get();
        Category[] categories = Category.values();
        for (int i = 0; i < categories.length; i++) {
            Category category = categories[i];
            float categoryWidth = getCategoryWidth(font, category, i);
            float hoverSpeed = 0.1f;
            boolean isSelected = selectedCategory == category;
            // Fast mode snaps the value to 1 for the selected tab and 0 otherwise; otherwise it
            // moves 0.1 per frame, up when hovered or selected, and is clamped to 0..1.
            if (OptimizationModule.shouldUseFastClickGui()) {
                this.hoverAnimation = isSelected ? 1f : 0f;
            } else if (MouseUtil.isInRegion(mouseX, mouseY, centerX + offset, centerY + 9.2f, categoryWidth, 14) || isSelected) {
                this.hoverAnimation += hoverSpeed;
            } else {
                this.hoverAnimation -= hoverSpeed;
            }
            this.hoverAnimation = Math.max(0f, Math.min(1f, this.hoverAnimation));
            // Alpha runs 140 to 255: h = 0 gives 140, 0.5 gives 197, 1 gives 255. The selected tab
            // ignores it and uses Theme.text.
            int alphaInt = (int) (140 + (255 - 140) * this.hoverAnimation);
            RenderHelper.drawText(DrawContext, font, category.getName(), 8f, centerX + offset, centerY + 9.2f, isSelected ? Theme.text : RenderHelper.injectAlpha(CATEGORY_IDLE, alphaInt));
            offset += categoryWidth + 6;
        }
    }

    /**
     * Box is 26 + width wide with glyphs at 6, 19 and 32; the first turns Theme.text while
     * Information is selected.
     */
    private void navbarElement(class_332 DrawContext, float centerX, float width) {
        MsdfFont font = Fonts.xone.get();
        RenderHelper.drawRoundedRect(DrawContext, centerX, centerY + 6, 22 + width + 4, 16, 3,
                NAV_BG);
        RenderHelper.drawText(DrawContext, font, "A", 8, centerX + 6, centerY + 9.2f,
                selectedCategory == Category.Information ? Theme.text : XONE_ACTIVE);
        RenderHelper.drawText(DrawContext, font, "B", 8, centerX + 19, centerY + 9.2f, XONE_IDLE);
        RenderHelper.drawText(DrawContext, font, "C", 8, centerX + 32, centerY + 9.2f, XONE_IDLE);
    }

    /**
     * Fixed 72 px box with five glyphs in fixed colors.
     */
    private void navbarElement2(class_332 DrawContext, float centerX) {
        MsdfFont font = Fonts.xone.get();
        RenderHelper.drawRoundedRect(DrawContext, centerX, centerY + 6, 72, 16, 3,
                NAV_BG);
        RenderHelper.drawText(DrawContext, font, "D", 8, centerX + 6, centerY + 9.2f, XONE_ACTIVE);
        RenderHelper.drawText(DrawContext, font, "E", 8, centerX + 19, centerY + 9.2f, XONE_IDLE);
        RenderHelper.drawText(DrawContext, font, "F", 8, centerX + 33, centerY + 9.2f, XONE_IDLE);
        RenderHelper.drawText(DrawContext, font, "G", 8, centerX + 45, centerY + 9.2f, XONE_ACTIVE);
        RenderHelper.drawText(DrawContext, font, "H", 8, centerX + 58, centerY + 9.2f, XONE_DISABLED);
    }

    /**
     * Two passes: the first sums each column's eased heights, the second places and draws rows;
     * maxScroll and the scroll position are then updated for the next frame.
     */
    private void renderElements(class_332 DrawContext, int mouseX, int mouseY, float alpha) {
        int columnCount = 3;
        float listTop = centerY + 26;
        float listHeight = guiHeight - 32;
        float listBottom = listTop + listHeight;
        for (int col = 0; col < columnCount; col++) {
            // At scroll 0 and a finished slide, a column's first row lands at centerY - 9 + 32 + 6
            // = centerY + 29, 3 px below the list top.
            COLUMN_OFFSETS[col] = 32 - scrollOffset;
            COLUMN_HEIGHTS[col] = 0f;
        }
        for (int i = 0; i < elements.size(); i++) {
            ModuleComponent e = elements.get(i);
            // Rows are dealt round-robin: elements 0, 3, 6 go to column 0, elements 1, 4, 7 to
            // column 1.
            int col = i % columnCount;
            // A row is 16 high collapsed and grows by its expanded height only when extended and
            // it has parameters.
            float targetHeight = (e.extended && !e.parameters.isEmpty()) ? 16 + e.getExpandedHeight() : 16;
            if (OptimizationModule.shouldUseFastClickGui()) {
                e.height = targetHeight;
            } else {
                // A new row starts at height 0 and snaps to its target, so it does not grow from
                // nothing; after that it eases through ModuleComponent.lerp with 8.
                if (e.height == 0) {
                    e.height = targetHeight;
                }
                e.height = (float) ModuleComponent.lerp(e.height, targetHeight, 8);
            }
            COLUMN_HEIGHTS[col] += e.height + 9;
        }
        for (int i = 0; i < elements.size(); i++) {
            ModuleComponent e = elements.get(i);
            int col = i % columnCount;
            // Column x positions are centerX + 16, + 146 and + 276; rows are 127 wide, leaving 3
            // px between columns.
            e.x = centerX + 16 + (130 * col);
            float baseY = centerY - 9 + COLUMN_OFFSETS[col];
            ReversibleAnimation ca = moduleAnimations.get(e);
            // Fast mode and rows with no animation use 1, a finished slide; reloadElements creates
            // no animations in fast mode.
            float slideAmount = OptimizationModule.shouldUseFastClickGui() ? 1.0f : (ca != null ? ca.getOutput() : 1.0f);
            // elements start 20px lower and slide up as their animation completes
            e.y = baseY + 6 + 20 * (1.0f - slideAmount);
            e.width = 127;

            // Only rows overlapping the list are drawn; the scissor trims those partly visible.
            if (e.y + e.height > listTop && e.y < listBottom) {
                e.draw(DrawContext, mouseX, mouseY, alpha);
            }
            // Advances by the same eased height + 9 as the first pass, so COLUMN_HEIGHTS equals
            // each column's total advance.
            COLUMN_OFFSETS[col] += e.height + 9;
        }
        float maxHeight = 0f;
        for (float height : COLUMN_HEIGHTS) {
            if (height > maxHeight) {
                maxHeight = height;
            }
        }
        // The last 9 px gap is dropped and 12 px of padding added. Example: ten collapsed rows
        // give 250 - 9 + 12 - 218 = 35 px of scroll.
        maxScroll = Math.max(0, maxHeight - 9 + 12 - listHeight);
        // The target is clamped again because content can shrink, as when a row collapses or a
        // filter removes rows.
        targetScrollOffset = Math.max(0, Math.min(targetScrollOffset, maxScroll));
        scrollOffset = OptimizationModule.shouldUseFastClickGui() ? targetScrollOffset : (float) ModuleComponent.lerp(scrollOffset, targetScrollOffset, 8);
    }

    private void reloadElements() {
        elements.clear();
        moduleAnimations.clear();
        ModuleBase[] modules;
        // Not searching and no text: the selected category. Any text: every module, filtered
        // below. Searching with empty text, as after backspacing to nothing: the selected category
        // again.
        if (!searching && searchText.isEmpty()) {
            modules = CyteLin.getInstance().getModuleManager().getBaseModulesFromCategory(selectedCategory);
        } else {
            modules = CyteLin.getInstance().getModuleManager().getModules().toArray(new ModuleBase[0]);
        }
        if (searching && searchText.isEmpty()) {
            modules = CyteLin.getInstance().getModuleManager().getBaseModulesFromCategory(selectedCategory);
        }
        List<ModuleBase> moduleList = new ArrayList<>(Arrays.asList(modules));
        // Unavailable modules are dropped before filtering.
        moduleList.removeIf(module -> !module.isAvailable());
        if (!searchText.isEmpty()) {
            String searchLower = searchText.toLowerCase();
            moduleList.removeIf(module -> !module.getName().toLowerCase().contains(searchLower));
        }
        // Sorted by lowercase name; equal names are ordered by fewer settings first.
        moduleList.sort((m1, m2) -> {
            int nameCompare = m1.getName().toLowerCase().compareTo(m2.getName().toLowerCase());
            if (nameCompare != 0) return nameCompare;
            return Integer.compare(m1.getSettings().size(), m2.getSettings().size());
        });
        for (ModuleBase module : moduleList) {
            // Rows are new objects on each reload, so state held by the old rows, such as their
            // extended flag and eased height, is not carried over.
            ModuleComponent element = new ModuleComponent(module, module.getSettings());
            elements.add(element);
            if (!OptimizationModule.shouldUseFastClickGui()) {
                // Each reload replays a 550 ms slide-in for every row.
                ReversibleAnimation animation = new EaseInOutQuad(550, 1.0);
                animation.setDirection(Direction.FORWARDS);
                moduleAnimations.put(element, animation);
            }
        }
    }

    /**
     * Tests the same regions in the same priority as method_25402: picker, tabs, Information icon,
     * language icon, visible rows; the first hit sets HAND and returns, and no match sets nothing.
     */
    private void updateCursor(int mouseX, int mouseY, float width) {
        if (ColorSettingComponent.isActivePickerHovered(mouseX, mouseY)) {
            CursorManager.set(CursorType.HAND);
            return;
        }
        float offset = 6;
        MsdfFont font = Fonts.SEMIBOLD.get();
        Category[] categories = Category.values();
        for (int i = 0; i < categories.length; i++) {
            Category category = categories[i];
            float categoryWidth = getCategoryWidth(font, category, i);
            if (MouseUtil.isInRegion(mouseX, mouseY, centerX + 17 + width + 18 + offset, centerY + 9.2f, categoryWidth, 14)) {
                CursorManager.set(CursorType.HAND);
                return;
            }
            offset += categoryWidth + 6;
        }
        if (MouseUtil.isInRegion(mouseX, mouseY, centerX + 17 + 18 - 107.5f + 6 + width + 18 + 139 + 6 + 6 + 28, centerY + 9.2f, 8, 8)) {
            CursorManager.set(CursorType.HAND);
            return;
        }
        if (MouseUtil.isInRegion(mouseX, mouseY, centerX + 17 + 18 - 107.5f + 45 + width + 18 + 139 + 6 + 6 + 28, centerY + 9.2f, 8, 8)) {
            CursorManager.set(CursorType.HAND);
            return;
        }
        for (ModuleComponent e : elements) {
            if ((searching || e.module.getCategory() == selectedCategory) && e.y + e.height > centerY + 26 && e.y < centerY + guiHeight - 6) {
                if (e.isInteractableHovered(mouseX, mouseY)) {
                    CursorManager.set(CursorType.HAND);
                    return;
                }
            }
        }
    }

    /**
     * Each width is measured once per category index and kept for the life of the class; a stored
     * width of 0 or less is measured again on every call.
     */
    private static float getCategoryWidth(MsdfFont font, Category category, int index) {
        float width = CATEGORY_WIDTHS[index];
        if (width <= 0f) {
            width = font.getWidth(category.getName(), 8f);
            CATEGORY_WIDTHS[index] = width;
        }
        return width;
    }

    // ─── Scroll Support ───────────────────────────────────────────────────────

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // One wheel notch moves the target 80 px; wheel up gives a positive amount and scrolls
        // toward the top. The clamp uses the maxScroll from the last frame.
        targetScrollOffset -= (float) verticalAmount * 80.0f;
        targetScrollOffset = Math.max(0, Math.min(targetScrollOffset, maxScroll));
        return true;
    }

    // ─── Getters ─────────────────────────────────────────────────────────────

    public static float getGuiWidth() { return guiWidth; }
    public static float getGuiHeight() { return guiHeight; }
    public static float getCurrentSelectionOffset() { return currentSelectionOffset; }
    public static float getTargetSelectionOffset() { return targetSelectionOffset; }
    public static float getScrollOffset() { return scrollOffset; }
    public static float getMaxScroll() { return maxScroll; }
    public static float getCenterX() { return centerX; }

}
