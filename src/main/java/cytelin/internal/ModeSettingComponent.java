/*
 * Draws a mode setting's name, with an optional scrolling description, above a dropdown whose
 * height eases between the header alone and the header plus one row per mode. draw stores the
 * dropdown's on-screen box each frame. mouseClicked and isInteractableHovered hit-test against
 * that stored box, so they follow the current animated height. The expanded flag is flipped by
 * header clicks and drives the animation, or snaps straight to open or closed when the fast click
 * GUI is on. Key, character, release and drag events do nothing.
 */
package cytelin.internal;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_332;

import org.joml.Matrix4f;

/**
 * Dropdown for a mode setting: the name, a 13-unit header showing the current mode, then one
 * 13-unit row per mode while it is open. A left click on a row selects that mode.
 */
public class ModeSettingComponent extends BaseSettingComponent {
    private static final Color COLOR_WHITE = new Color(0xFFFFFFFF);
    private static final Color COLOR_DESCRIPTION = new Color(0x808580);
    private static final Color DROPDOWN_OVERLAY = new Color(0, 0, 0, 20);
    private static final int COLOR_TRANSPARENT = new Color(0x00000000, true).getRGB();

    private final ModeSetting setting;
    private float moduleX, moduleY, moduleWidth, moduleHeight;
    private boolean expanded = false;
    private final Animation expandAnimation = new Animation(200L, 0f, Easings.QUAD_IN_OUT);

    public ModeSettingComponent(ModeSetting setting) {
        this.setting = setting;
        // The field in this class hides the base class field of the same name, so both are set to
        // the same setting.
        super.setting = setting;
    }

    @Override
    public void draw(class_332 context, int mouseX, int mouseY, float partialTicks) {
        MsdfFont textFont = Fonts.MEDIUM.get();
        MsdfFont arrowFont = Fonts.ZENITH.get();

        // Without a description the name sits lower, at y + 4. With one, the name moves up to y +
        // 2 and the description scrolls beneath it within a 90-unit width.
        if ("".equals(setting.getDescription())) {
            RenderHelper.drawText(Fonts.MEDIUM.get(), Translations.get(setting.getName()), 6.5f, this.x + 7.0f, this.y + 4.0f, COLOR_WHITE);
        } else {
            RenderHelper.drawText(Fonts.MEDIUM.get(), Translations.get(setting.getName()), 6.5f, this.x + 7.0f, this.y + 2.0f, COLOR_WHITE);
            RenderHelper.renderScrollingText(Fonts.MEDIUM.get(), 6.5f, Translations.get(setting.getDescription()), this.x + 7.0f, this.y + 7.75f, COLOR_DESCRIPTION, 90.0f, COLOR_TRANSPARENT);
        }

        List<ModeSetting.Mode> modes = setting.getValues();
        float dropdownWidth = 115.0f;
        // expandFactor runs from 0 (closed) to 1 (open) and scales the list height, the arrow
        // angle and which rows are drawn.
        float expandFactor = OptimizationModule.shouldUseFastClickGui() ? (expanded ? 1.0f : 0.0f) : expandAnimation.update(expanded ? 1.0f : 0.0f);
        // For example, four modes at factor 0.5 give 13 + 0.5 * 4 * 13 = 39 units: the header plus
        // half the list.
        float dropdownHeight = 13.0f + (expandFactor * modes.size() * 13.0f);
        float dropdownX = this.x + 7.0f;
        float dropdownY = this.y + 13.0f;

        RenderHelper.drawRoundedRect(dropdownX, dropdownY, dropdownWidth, dropdownHeight, 3.0f, HudModule.getColor());
        // A black fill with alpha 20 over the theme-coloured box darkens it slightly.
        RenderHelper.drawRoundedRect(dropdownX, dropdownY, dropdownWidth, dropdownHeight, 3.0f, DROPDOWN_OVERLAY);

        float padding = 6.0f;
        // The header shows the current mode, clipped so a long name does not run under the arrow.
        ScissorStack.push(dropdownX + padding - 2.0f, dropdownY + 1.0f, 80.0f, 10.0f);
        RenderHelper.drawText(textFont, Translations.get(setting.get()), 6.0f, dropdownX + padding, dropdownY + 3.0f, COLOR_WHITE);
        ScissorStack.pop();

        float arrowWidth = 4.0f;
        float arrowX = dropdownX + dropdownWidth - 8.0f - arrowWidth;
        float arrowY = dropdownY + 4.0f;
        // The pivot is half the arrow glyph's width across and 2.5 units down, so the rotation
        // turns the arrow about its middle.
        float centerX = arrowX + (arrowFont.getWidth("Q", 6.0f) / 2.0f);
        float centerY = arrowY + 2.5f;
        // The arrow turns about its centre from 0 (closed) to 180 degrees (open).
        Matrix4f matrix4f = RenderHelper.matrixStack.pushMatrix();
        matrix4f.translate(centerX, centerY, 0f);
        matrix4f.rotateZ((float) Math.toRadians(180.0f * expandFactor));
        matrix4f.translate(-centerX, -centerY, 0f);
        RenderHelper.drawText(arrowFont, "Q", 6.0f, arrowX, arrowY, COLOR_WHITE);
        RenderHelper.matrixStack.popMatrix();

        // mouseClicked and isInteractableHovered use the bounds of the last drawn frame.
        this.moduleX = dropdownX;
        this.moduleY = dropdownY;
        this.moduleWidth = dropdownWidth;
        this.moduleHeight = dropdownHeight;

        // When fully closed, no row is drawn and no scissor is pushed.
        if (expandFactor != 0.0f) {
            ScissorStack.push(dropdownX - 1f, dropdownY, dropdownWidth + 1f, dropdownHeight);
            float valueY = dropdownY + 13.0f;
            for (ModeSetting.Mode mode : modes) {
                // Rows start at 13-unit steps. A row whose top lies past the animated height stops
                // the loop, and the scissor trims a row that is only partly shown. At height 39,
                // rows at offsets 13, 26 and 39 are drawn, and the row at 52 ends the loop.
                if (valueY > dropdownY + dropdownHeight) {
                    break;
                }
                // The current mode is drawn as a white row with the theme colour as text.
                if (mode.isSelected()) {
                    // The highlight is 14 units tall, one more than the row step. Two of its
                    // corner radii become 3 only on the last mode, so it follows the dropdown's
                    // rounded bottom.
                    RenderHelper.drawRoundedRect(dropdownX + 1.0f, valueY, dropdownWidth - 2.0f, 14.0f, 0f, mode == modes.getLast() ? 3f : 0f, mode == modes.getLast() ? 3f : 0f, 0f, COLOR_WHITE);
                    RenderHelper.drawText(textFont, Translations.get(mode.getName()), 6.0f, dropdownX + padding, valueY + 2.5f, HudModule.getColor());
                } else {
                    RenderHelper.drawText(textFont, Translations.get(mode.getName()), 6.0f, dropdownX + padding, valueY + 2.5f, COLOR_WHITE);
                }
                valueY += 13.0f;
            }
            ScissorStack.pop();
        }
        // 13 units above the dropdown for the name, plus 4 below.
        height = dropdownHeight + 17.0f;
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // Either button on the header opens or closes the list; a left click on a row selects it.
        if ((button == 0 || button == 1) && MouseUtil.isInRegion(mouseX, mouseY, moduleX, moduleY, moduleWidth, 13.0f)) {
            expanded = !expanded;
        } else if (expanded && button == 0) {
            List<ModeSetting.Mode> modes = setting.getValues();
            float listY = moduleY + 13.0f;
            // The height is never negative, even before the first draw, when the stored bounds are
            // still zero.
            float listHeight = Math.max(0f, moduleHeight - 13.0f);
            if (MouseUtil.isInRegion(mouseX, mouseY, moduleX, listY, moduleWidth, listHeight)) {
                // The row is found from the distance below the header. A click 20 units below
                // listY gives index 1, the second mode.
                int index = (int) ((mouseY - listY) / 13.0);
                // While the list is still animating, the hit region covers only its visible part.
                // This check also guards against the mode list changing between frames.
                if (index >= 0 && index < modes.size()) {
                    modes.get(index).select();
                }
            }
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int button) {
    }

    @Override
    public void mouseDragged(int mouseX, int mouseY, int button) {
    }

    @Override
    public void keyTyped(int keyCode, int scanCode, int modifiers) {
    }

    @Override
    public void charTyped(char typedChar, int modifiers) {
    }

    @Override
    public boolean isInteractableHovered(double mouseX, double mouseY) {
        // The hovered area includes the open list, not just the header.
        return MouseUtil.isInRegion(mouseX, mouseY, moduleX, moduleY, moduleWidth, moduleHeight);
    }
}
