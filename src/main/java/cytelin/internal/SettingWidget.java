/*
 * Draws a multi-select setting as a name line with an optional scrolling description, above a
 * dropdown whose header shows the first selected option and a count of the rest, and whose body
 * lists every option when open. draw caches the dropdown bounds in moduleX..moduleHeight and sets
 * height, and mouseClicked and isInteractableHovered read those cached values, so input always
 * matches the last drawn frame. A left or right click on the 13-unit header flips expanded, and a
 * left click on a row toggles that option. Opening is animated through expandAnimation unless
 * OptimizationModule asks for the fast click GUI.
 */
package cytelin.internal;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_332;

import org.joml.Matrix4f;

public class SettingWidget extends BaseSettingComponent{
    private static final Color COLOR_WHITE = new Color(0xFFFFFFFF);
    private static final Color COLOR_DESCRIPTION = new Color(0x808580);
    private static final Color DROPDOWN_OVERLAY = new Color(0, 0, 0, 20);
    private static final int COLOR_TRANSPARENT = new Color(0x00000000, true).getRGB();

    private final MultiSelectSetting setting;
    /**
     * Written by draw and read by the mouse handlers; all zero until the first draw.
     */
    private float moduleX, moduleY, moduleWidth, moduleHeight;
    private boolean expanded = false;
    /**
     * Moves over 200 ms toward 1 when expanded and toward 0 when collapsed, starting at 0.
     */
    private final Animation expandAnimation = new Animation(200L, 0f, Easings.QUAD_IN_OUT);

    public SettingWidget(MultiSelectSetting setting) {
        this.setting = setting;
    }

    @Override
    public void draw(class_332 context, int mouseX, int mouseY, float partialTicks) {
        MsdfFont iconFont = Fonts.MEDIUM.get();
        MsdfFont descriptionFont = Fonts.MEDIUM.get();
        MsdfFont arrowFont = Fonts.ZENITH.get();

        float x = this.x + 8.0f;
        // With no description, the name sits lower at y+4; otherwise the name goes at y+2 and the
        // description below at y+7.75, scrolled within 90 units.
        if ("".equals(setting.getDescription())) {
            RenderHelper.drawText(Fonts.MEDIUM.get(), Translations.get(setting.getName()), 6.5f, this.x + 7.0f, this.y + 4.0f, COLOR_WHITE);
        } else {
            RenderHelper.drawText(Fonts.MEDIUM.get(), Translations.get(setting.getName()), 6.5f, this.x + 7.0f, this.y + 2.0f, COLOR_WHITE);
            RenderHelper.renderScrollingText(Fonts.MEDIUM.get(), 6.5f, Translations.get(setting.getDescription()), this.x + 7.0f, this.y + 7.75f, COLOR_DESCRIPTION, 90.0f, COLOR_TRANSPARENT);

        }

        float dropdownWidth = 115.0f;

        // expandFactor runs from 0 (closed) to 1 (open); in fast mode it jumps straight to the end
        // value.
        float expandFactor = OptimizationModule.shouldUseFastClickGui() ? (expanded ? 1.0f : 0.0f) : expandAnimation.update(expanded ? 1.0f : 0.0f);
        // Example: three options fully open give 13 + 3*13 = 52; closed it is 13, the header
        // alone.
        float dropdownHeight = 13.0f + (expandFactor * setting.getBooleanSettings().size() * 13.0f);
        float dropdownX = this.x + 7.0f;
        float dropdownY = this.y + 13.0f;

        RenderHelper.drawRoundedRect(dropdownX, dropdownY, dropdownWidth, dropdownHeight, 3.0f, HudModule.getColor());
        RenderHelper.drawRoundedRect(dropdownX, dropdownY, dropdownWidth, dropdownHeight, 3.0f, DROPDOWN_OVERLAY);

        float padding = 6.0f;
        float textYOffset = 1.0f;
        ScissorStack.push(dropdownX + padding - 2.0f, dropdownY + 3.0f - 2f, 80.0f, 10.0f);

        // Example: selected [A, B, C] shows "A +2", one selection shows just its name, and none
        // shows the dashes.
        String modeText = (setting.getSelectedValues().isEmpty() ? "--------" : Translations.get(setting.getSelectedValues().getFirst().getName())) + (setting.getSelectedValues().size() > 1 ? " +" + (setting.getSelectedValues().size() - 1) : "");
        RenderHelper.drawText(descriptionFont, modeText, 6.0f, dropdownX + padding, dropdownY + 3.0f, COLOR_WHITE);
        ScissorStack.pop();

        float arrowWidth = 4.0f;
        float arrowX = dropdownX + dropdownWidth - 8.0f - arrowWidth;
        float arrowY = dropdownY + 4.0f;

        // The arrow turns 180·expandFactor degrees about its own centre, so it flips as the list
        // opens; the push/pop pair keeps that rotation from reaching later draws.
        ScissorStack.push(this.x, dropdownY, width, height);
        float centerX = arrowX + (arrowFont.getWidth("Q", 6.0f) / 2.0f);
        float centerY = arrowY + 3f - 0.5f;
        Matrix4f matrix4f = RenderHelper.matrixStack.pushMatrix();
        matrix4f.translate(centerX, centerY, 0f);
        matrix4f.rotateZ((float) Math.toRadians(180.0f * expandFactor));
        matrix4f.translate(-centerX, -centerY, 0f);
        RenderHelper.drawText(arrowFont, "Q", 6.0f, arrowX, arrowY, COLOR_WHITE);
        RenderHelper.matrixStack.popMatrix();
        ScissorStack.pop();
        // Clips rows to the current animated height so rows that have not yet opened stay hidden;
        // popped just before draw returns.
        ScissorStack.push(dropdownX - 1f, dropdownY, dropdownWidth + 1f, dropdownHeight);

        this.moduleX = dropdownX;
        this.moduleY = dropdownY;
        this.moduleWidth = dropdownWidth;
        this.moduleHeight = dropdownHeight;

        if (expandFactor != 0.0f) {
            List<MultiSelectSetting.OptionState> values = setting.getBooleanSettings();
            float valueY = dropdownY + 13.0f;

            for (MultiSelectSetting.OptionState value : values) {
                // Row k starts at dropdownY+13*(k+1); rows starting below the animated bottom are
                // not drawn at all.
                if (valueY > dropdownY + dropdownHeight) {
                    break;
                }
                if (value.isEnabled()) {
                    // Enabled rows get a white band with text in the accent colour, and only the
                    // last row has rounded bottom corners, matching the dropdown's outline.
                    RenderHelper.drawRoundedRect(dropdownX + 1.0f, valueY, dropdownWidth - 2.0f, 14.0f, 0f, value == values.getLast() ? 3f : 0f, value == values.getLast() ? 3f : 0f, 0f, COLOR_WHITE);
                    RenderHelper.drawText(descriptionFont, Translations.get(value.getName()), padding, dropdownX + padding, valueY + 3.5f - textYOffset, HudModule.getColor());
                } else {
                    RenderHelper.drawText(descriptionFont,Translations.get(value.getName()), padding, dropdownX + padding, valueY + 3.5f - textYOffset, COLOR_WHITE);
                }
                valueY += 13.0f;
            }
        }
        // Example: closed, 13 + 17 = 30, which covers the name line above the dropdown and a gap
        // below it.
        height = dropdownHeight + 17.0f;
        ScissorStack.pop();
    }
    /**
     * Scrolls over a 10 s cycle based on the wall clock: 1 s at the start, 4 s sliding to the end,
     * 1 s held, 4 s sliding back. Example: text 130 wide, maxWidth 90 gives scrollWidth 40; 3000
     * ms into the cycle t is 0.5 and the offset is 20.
     */
    private void renderScrollingText(String text, float xPos, float yPos, Color color, float maxWidth) {
        float textWidth = Fonts.MEDIUM.get().getWidth(text, 6.0f);
        float offset = 0f;

        if (textWidth > maxWidth && !(OptimizationModule.shouldUseFastText())) {
            float scrollWidth = textWidth - maxWidth;
            if (scrollWidth < 0) scrollWidth = 0;

            float leftDelay = 1000f;
            float scrollTime = 4000f;
            float rightDelay = 1000f;
            float returnTime = 4000f;
            float totalTime = leftDelay + scrollTime + rightDelay + returnTime;
            float currentTime = System.currentTimeMillis() % (long) totalTime;

            if (currentTime < leftDelay) {
                offset = 0f;
            } else if (currentTime < leftDelay + scrollTime) {
                float t = (currentTime - leftDelay) / scrollTime;
                offset = t * scrollWidth;
            } else if (currentTime < leftDelay + scrollTime + rightDelay) {
                offset = scrollWidth;
            } else {
                float t = (currentTime - leftDelay - scrollTime - rightDelay) / returnTime;
                offset = (1 - t) * scrollWidth;
            }
        }

        ScissorStack.push((int)Math.ceil(xPos), (int)Math.ceil(yPos - 1), (int)Math.ceil(maxWidth), (int)Math.ceil(10.5));
        RenderHelper.drawText(Fonts.MEDIUM.get(), text, 6.0f, xPos - offset, yPos, color);
        ScissorStack.pop();
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // Only the top 13 units, the header, flip expanded; clicks lower down fall to the row
        // branch.
        if ((button == 0 || button == 1) && MouseUtil.isInRegion(mouseX, mouseY, moduleX, moduleY, moduleWidth, 13.0f)) {
            expanded = !expanded;
        } else if (expanded && button == 0) {
            List<MultiSelectSetting.OptionState> values = setting.getBooleanSettings();
            float dropdownX = moduleX;
            float dropdownY = moduleY + 13.0f;
            float dropdownWidth = moduleWidth;
            // The row area is the cached height minus the header, so while the animation runs only
            // rows already shown can be clicked.
            float dropdownHeight = Math.max(0f, moduleHeight - 13.0f);

            if (MouseUtil.isInRegion(mouseX, mouseY, dropdownX, dropdownY, dropdownWidth, dropdownHeight)) {
                // Example: a click 30 units below the header gives index 2, the third option; the
                // bounds check drops anything outside the list.
                int index = (int) ((mouseY - dropdownY) / 13.0);
                if (index >= 0 && index < values.size()) {
                    values.get(index).toggle();
                }
            }
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {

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

    @Override
    public boolean isInteractableHovered(double mouseX, double mouseY) {
        // Covers the whole dropdown, rows included, at the size it had in the last draw, but not
        // the name line above it.
        return MouseUtil.isInRegion(mouseX, mouseY, moduleX, moduleY, moduleWidth, moduleHeight);
    }
}
