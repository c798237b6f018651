/*
 * Draws one color setting row in a module panel: a scaled item icon, the setting name scrolling in
 * the free width, an animated on/off switch and a round swatch of the current color. Clicking the
 * swatch makes this row the one active picker, held in a static field shared by all rows, and
 * records where its popup goes. The static entry points then draw and hit-test that popup for
 * whichever row owns it. The popup changes hue, saturation and brightness by polling the left
 * mouse button while it is drawn, not through drag events.
 */
package cytelin.internal;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4587;

import org.lwjgl.glfw.GLFW;

public class ColorSettingComponent extends BaseSettingComponent {
    private static final float PICKER_WIDTH = 105f;
    private static final float PICKER_HEIGHT = 78f;
    private static final Color SWITCH_BG_OFF = new Color(10, 18, 32, 215);
    /**
     * Passing true takes the alpha from the top byte of the packed value instead of forcing the
     * color opaque.
     */
    private static final Color SWITCH_BG_ON = new Color(0x3DFFFFFF, true);
    private static final Color KNOB_OFF = new Color(205, 214, 228, 235);
    private static final Color WHITE = Color.WHITE;
    private static final Color KNOB_BORDER = new Color(0, 0, 0, 150);
    private static final int TRANSPARENT = new Color(0, 0, 0, 0).getRGB();
    private static final int HUE_STEPS = 18;
    /**
     * One color per hue-bar segment, built once for every instance.
     */
    private static final Color[] HUE_BAR_COLORS = new Color[HUE_STEPS];
    /**
     * Shared across all rows so that only one picker is open at a time; null means none is open.
     */
    private static ColorSettingComponent activePicker;

    static {
        for (int i = 0; i < HUE_STEPS; i++) {
            // Dividing by HUE_STEPS - 1 puts hue 0 on the first segment and hue 1 on the last, so
            // both ends of the spectrum appear; for example, i = 9 gives 9/17 ≈ 0.53.
            HUE_BAR_COLORS[i] = new Color(Color.HSBtoRGB(i / (HUE_STEPS - 1f), 1f, 1f));
        }
    }

    private final ModuleComponent object;
    private final ItemColorSetting set;
    private boolean pickerOpen;
    /**
     * Runs from 0 when closed to 1 when open. Below 0.01 the popup is neither drawn nor takes
     * clicks, so it shrinks away after closing.
     */
    private float pickerAnimation;
    private float toggleAnimation;
    /**
     * Screen position of the popup, fixed at the moment it opens.
     */
    private float popupX;
    private float popupY;

    public ColorSettingComponent(ModuleComponent object, ItemColorSetting set) {
        this.object = object;
        this.set = set;
        // setting holds the same object for the base class, while set keeps the typed reference
        // for the color accessors.
        this.setting = set;
        this.height = 27f;
    }

    @Override
    public void draw(class_332 context, int mouseX, int mouseY, float partialTicks) {
        // Recomputed every frame from the shared field, so closing the picker from another row or
        // from the close button shows up here.
        pickerOpen = activePicker == this;
        pickerAnimation = (float) ModuleComponent.lerp(pickerAnimation, pickerOpen ? 1.0 : 0.0, 12.0);

        float iconX = x + 8f;
        float iconY = y + 5f;
        class_4587 matrices = context.method_51448();
        matrices.method_22903();
        matrices.method_46416(iconX, iconY, 0f);
        matrices.method_22905(0.72f, 0.72f, 1f);
        context.method_51427(set.getStack(), 0, 0);
        matrices.method_22909();
        context.method_51452();
        // Blending is turned back on with the default function after the item draw, before the
        // translucent switch and swatch colors are drawn.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        float textX = x + 24f;
        float toggleWidth = 37f;
        float toggleHeight = 12f;
        // Right-aligns the 37-wide toggle box 9 units from the row edge; with x = 0 and width =
        // 120, toggleX = 74.
        float toggleX = x + width - toggleWidth - 9f;
        float toggleY = y + 6f;
        // The name scrolls inside the gap before the toggle. With the numbers above, the gap is 74
        // - 24 - 6 = 44, and it never drops below 18 on narrow rows.
        RenderHelper.renderScrollingText(context, Fonts.MEDIUM.get(), 6.3f, set.getName(), textX, y + 7f, set.isEnabled() ? Palette.TEXT_PRIMARY : Palette.TEXT_DISABLED, Math.max(18f, toggleX - textX - 6f), TRANSPARENT);

        RenderHelper.drawRoundedRect(context, toggleX, toggleY, toggleWidth, toggleHeight, 2f, Palette.SURFACE);
        RenderHelper.drawBorder(context, toggleX, toggleY, toggleWidth, toggleHeight, 2f, Palette.BORDER);
        // A thin divider 20.5 units in separates the switch half from the swatch half.
        RenderHelper.drawRoundedRect(context, toggleX + 20.5f, toggleY, 1.2f, toggleHeight, 0f, Palette.BORDER);

        float trackWidth = 16f;
        float trackHeight = 10f;
        float trackX = toggleX + 3f;
        float trackY = toggleY + 1f;
        toggleAnimation = (float) ModuleComponent.lerp(toggleAnimation, set.isEnabled() ? 1.0 : 0.0, 10.0);
        // Cubic ease-out of the linear animation value: 0.5 becomes 1 - 0.5³ = 0.875.
        float eased = (float) (1.0 - Math.pow(1f - toggleAnimation, 3.0));
        Color trackColor = ModuleComponent.lerpColor(SWITCH_BG_OFF, SWITCH_BG_ON, eased);
        Color knobColor = ModuleComponent.lerpColor(KNOB_OFF, WHITE, eased);
        RenderHelper.drawRoundedRect(context, trackX, trackY, trackWidth, trackHeight, 4f, trackColor);
        float knobSize = 7.4f + eased * 0.4f;
        // The knob slides from trackX + 1.4 when off to trackX + 1.4 + (16 - 7.8 - 2.8) = trackX +
        // 6.8 when on, which leaves the same 1.4 margin on the right.
        RenderHelper.drawRoundedRect(context, trackX + 1.4f + (trackWidth - knobSize - 2.8f) * eased, trackY + 1.3f, knobSize, knobSize, 3.2f, knobColor);

        float dotSize = 8.5f;
        float dotX = toggleX + 25.5f;
        // Centers the 8.5-unit swatch vertically in the 12-unit toggle: (12 - 8.5) / 2 = 1.75.
        float dotY = toggleY + (toggleHeight - dotSize) / 2f;
        RenderHelper.drawRoundedRect(context, dotX, dotY, dotSize, dotSize, dotSize / 2f, set.getColor());
        RenderHelper.drawBorder(context, dotX, dotY, dotSize, dotSize, dotSize / 2f, pickerOpen ? Palette.TEXT_PRIMARY : Palette.BORDER);
        // After the first draw this replaces the constructor's 27, so the row settles at 22.
        this.height = 22f;
    }

    /**
     * Static, so one call draws whichever row's picker is open, whatever order the rows are drawn
     * in.
     */
    public static void drawActivePicker(class_332 context, int mouseX, int mouseY) {
        if (activePicker == null || activePicker.pickerAnimation <= 0.01f) return;
        activePicker.drawPicker(context, mouseX, mouseY, activePicker.popupX, activePicker.popupY, PICKER_WIDTH, activePicker.pickerAnimation);
    }

    /**
     * Returns true when the click lands on the close box or anywhere inside the popup. It returns
     * false when nothing is open or the popup has almost faded out.
     */
    public static boolean mouseClickedActivePicker(double mouseX, double mouseY, int mouseButton) {
        if (activePicker == null || activePicker.pickerAnimation <= 0.01f) return false;
        return activePicker.handlePickerClick(mouseX, mouseY, mouseButton);
    }

    public static boolean isActivePickerHovered(double mouseX, double mouseY) {
        return activePicker != null && activePicker.pickerAnimation > 0.01f && MouseUtil.isInRegion(mouseX, mouseY, activePicker.popupX, activePicker.popupY, PICKER_WIDTH, PICKER_HEIGHT);
    }

    private void drawPicker(class_332 context, int mouseX, int mouseY, float pickerX, float pickerY, float pickerW, float anim) {
        // The clip height grows with anim, so the popup opens from the top down; at anim 0.5 it is
        // (int) 39 + 2 = 41.
        ScissorStack.push((int) pickerX, (int) pickerY, (int) pickerW, (int) (PICKER_HEIGHT * anim) + 2);
        RenderHelper.drawRoundedRect(context, pickerX, pickerY, pickerW, PICKER_HEIGHT, 4f, Palette.SURFACE);
        RenderHelper.drawBorder(context, pickerX, pickerY, pickerW, PICKER_HEIGHT, 4f, Palette.BORDER);
        RenderHelper.drawText(context, Fonts.MEDIUM.get(), "Color", 6.0f, pickerX + 7f, pickerY + 5f, Palette.TEXT_PRIMARY);
        RenderHelper.drawRoundedRect(context, pickerX, pickerY + 15f, pickerW, 1f, 0f, Palette.BORDER);
        // Marks off the close area at the right of the title bar; handlePickerClick tests a 16 ×
        // 14 box in the same corner.
        RenderHelper.drawRoundedRect(context, pickerX + pickerW - 18f, pickerY, 1.5f, 15f, 0f, Palette.BORDER);
        RenderHelper.drawText(context, Fonts.MEDIUM.get(), "x", 6.5f, pickerX + pickerW - 12f, pickerY + 4f, Palette.TEXT_MUTED);

        float hueX = pickerX + 6f;
        float hueY = pickerY + 20f;
        float hueW = 7f;
        float hueH = 54f;
        drawHueBar(context, hueX, hueY, hueW, hueH);
        // The hue marker is 4 units tall and centered on the hue position; hue 0.5 puts its top at
        // hueY + 27 - 2.
        RenderHelper.drawRoundedRect(context, hueX - 1f, hueY + hueH * set.getHue() - 2f, hueW + 2f, 4f, 1.5f, WHITE);

        float satX = hueX + hueW + 7f;
        float satY = hueY;
        // With the 105-unit popup, the square is 79 wide starting at pickerX + 20, which leaves a
        // 6-unit margin on the right.
        float satW = pickerW - 26f;
        float satH = hueH;
        // One corner is the pure hue at full saturation and brightness, one is white and two are
        // black, so the fill shades across the saturation and brightness plane.
        RenderHelper.drawRoundedRect(context, satX, satY, satW, satH, 3f, new CornerColors(Color.WHITE.getRGB(), Color.BLACK.getRGB(), Color.BLACK.getRGB(), Color.HSBtoRGB(set.getHue(), 1f, 1f)));
        float knobX = class_3532.method_15363(satX + satW * set.getSaturation(), satX, satX + satW - 5f);
        // Both axes are clamped so the 5-unit knob stays inside the square. Saturation 1 would put
        // it at satX + 79 but it stops at satX + 74. Brightness 1 puts it at the top edge.
        float knobY = class_3532.method_15363(satY + satH * (1f - set.getBrightness()), satY, satY + satH - 5f);
        RenderHelper.drawRoundedRect(context, knobX, knobY, 5f, 5f, 1.5f, WHITE);
        RenderHelper.drawBorder(context, knobX, knobY, 5f, 5f, 1.5f, KNOB_BORDER);

        // The button state is polled each frame instead of using mouseDragged, which is empty.
        // Values change only while the owning module's extended flag is true.
        boolean dragging = isLeftMouseDown() && this.object.extended;
        // The hit area is padded by 3 units on each side, and the result is clamped to 0..1, so a
        // drag slightly outside still reaches the ends. Mouse y at hueY + 27 sets hue 0.5.
        if (dragging && MouseUtil.isInRegion(mouseX, mouseY, hueX - 3f, hueY - 3f, hueW + 6f, hueH + 6f)) {
            set.setHue(class_3532.method_15363((mouseY - hueY) / hueH, 0f, 1f));
        }
        if (dragging && MouseUtil.isInRegion(mouseX, mouseY, satX - 3f, satY - 3f, satW + 6f, satH + 6f)) {
            set.setSaturation(class_3532.method_15363((mouseX - satX) / satW, 0f, 1f));
            // Saturation follows x, and brightness follows y inverted: the top edge gives 1 and
            // the bottom edge gives 0.
            set.setBrightness(class_3532.method_15363(1f - (mouseY - satY) / satH, 0f, 1f));
        }

        // Must match the push at the start of drawPicker, or later drawing stays clipped to the
        // popup.
        ScissorStack.pop();
    }

    private void drawHueBar(class_332 context, float hueX, float hueY, float hueW, float hueH) {
        // With a 54-unit bar, each of the 18 segments is 3 units tall. Each is drawn 0.6 taller so
        // it overlaps the next and leaves no seam. Only the end segments get rounded corners.
        float step = hueH / HUE_STEPS;
        for (int i = 0; i < HUE_STEPS; i++) {
            RenderHelper.drawRoundedRect(context, hueX, hueY + i * step, hueW, step + 0.6f, i == 0 || i == HUE_STEPS - 1 ? 2f : 0f, HUE_BAR_COLORS[i]);
        }
    }

    private boolean handlePickerClick(double mouseX, double mouseY, int mouseButton) {
        if (mouseButton == 0 && MouseUtil.isInRegion(mouseX, mouseY, popupX + PICKER_WIDTH - 17f, popupY + 1f, 16f, 14f)) {
            activePicker = null;
            return true;
        }
        // Clicks inside the popup are consumed even though they do nothing here, because the value
        // edits happen in drawPicker.
        return MouseUtil.isInRegion(mouseX, mouseY, popupX, popupY, PICKER_WIDTH, PICKER_HEIGHT);
    }

    private boolean isLeftMouseDown() {
        // Queries GLFW for button 0 on the window handle taken through class_310.
        return GLFW.glfwGetMouseButton(class_310.method_1551().method_22683().method_4490(), 0) == GLFW.GLFW_PRESS;
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int mouseButton) {
        // Repeats the geometry from draw; keep the two, and isInteractableHovered, in step when
        // the layout changes.
        float toggleX = x + width - 37f - 9f;
        float toggleY = y + 6f;
        float trackX = toggleX + 3f;
        float trackY = toggleY + 1f;
        float dotSize = 8.5f;
        float dotX = toggleX + 25.5f;
        float dotY = toggleY + (12f - dotSize) / 2f;
        // Only the left button toggles enabled, and returning stops the same click from also
        // reaching the swatch check.
        if (MouseUtil.isInRegion(mouseX, mouseY, trackX, trackY, 16f, 10f) && mouseButton == 0) {
            set.setEnabled(!set.isEnabled());
            return;
        }
        // The swatch box is padded by 2 units. Either button opens this picker, replacing any
        // other row's picker, or closes it if it is already open.
        if (MouseUtil.isInRegion(mouseX, mouseY, dotX - 2f, dotY - 2f, dotSize + 4f, dotSize + 4f) && (mouseButton == 0 || mouseButton == 1)) {
            if (activePicker == this) {
                activePicker = null;
            } else {
                activePicker = this;
                // The popup sits 6 right of and 8 below the cursor and is capped to end 5 units
                // before the window edge. With a width of 400 and mouseX = 350, it gives min(356,
                // 290) = 290.
                popupX = Math.min((float) mouseX + 6f, class_310.method_1551().method_22683().method_4486() - PICKER_WIDTH - 5f);
                popupY = Math.min((float) mouseY + 8f, class_310.method_1551().method_22683().method_4502() - PICKER_HEIGHT - 5f);
            }
        }
    }

    /**
     * This handler and the drag and key handlers below do nothing; picker edits come from polling
     * in drawPicker.
     */
    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
    }

    /**
     * Tests the same track and padded swatch regions that mouseClicked reacts to.
     */
    @Override
    public boolean isInteractableHovered(double mouseX, double mouseY) {
        float toggleX = x + width - 37f - 9f;
        float toggleY = y + 6f;
        float trackX = toggleX + 3f;
        float trackY = toggleY + 1f;
        float dotSize = 8.5f;
        return MouseUtil.isInRegion(mouseX, mouseY, trackX, trackY, 16f, 10f)
                || MouseUtil.isInRegion(mouseX, mouseY, toggleX + 25.5f - 2f, toggleY + (12f - dotSize) / 2f - 2f, dotSize + 4f, dotSize + 4f);
    }

    @Override
    public void mouseDragged(int mouseX, int mouseY, int mouseButton) {
    }

    @Override
    public void keyTyped(int keyCode, int scanCode, int modifiers) {
    }

    @Override
    public void charTyped(char typedChar, int keyCode) {
    }
}
