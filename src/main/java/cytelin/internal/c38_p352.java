package cytelin.internal;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_332;

import org.joml.Matrix4f;

/**
 * Dropdown for a mode setting: the name, a 13-unit header showing the current mode, then one
 * 13-unit row per mode while it is open. A left click on a row selects that mode.
 */
public class c38_p352 extends c550_p445 {
    private static final Color COLOR_WHITE = new Color(0xFFFFFFFF);
    private static final Color COLOR_DESCRIPTION = new Color(0x808580);
    private static final Color DROPDOWN_OVERLAY = new Color(0, 0, 0, 20);
    private static final int COLOR_TRANSPARENT = new Color(0x00000000, true).getRGB();

    private final ModeSetting setting;
    private float moduleX, moduleY, moduleWidth, moduleHeight;
    private boolean expanded = false;
    private final Animation expandAnimation = new Animation(200L, 0f, c356_p379.QUAD_IN_OUT);

    public c38_p352(ModeSetting setting) {
        this.setting = setting;
        super.setting = setting;
    }

    @Override
    public void draw(class_332 context, int mouseX, int mouseY, float partialTicks) {
        c124_p82 textFont = Fonts.MEDIUM.get();
        c124_p82 arrowFont = Fonts.ZENITH.get();

        if ("".equals(setting.getDescription())) {
            c324_p209.drawText(Fonts.MEDIUM.get(), c37_p961.get(setting.getName()), 6.5f, this.x + 7.0f, this.y + 4.0f, COLOR_WHITE);
        } else {
            c324_p209.drawText(Fonts.MEDIUM.get(), c37_p961.get(setting.getName()), 6.5f, this.x + 7.0f, this.y + 2.0f, COLOR_WHITE);
            c324_p209.renderScrollingText(Fonts.MEDIUM.get(), 6.5f, c37_p961.get(setting.getDescription()), this.x + 7.0f, this.y + 7.75f, COLOR_DESCRIPTION, 90.0f, COLOR_TRANSPARENT);
        }

        List<ModeSetting.Mode> modes = setting.getValues();
        float dropdownWidth = 115.0f;
        float expandFactor = c106_p490.shouldUseFastClickGui() ? (expanded ? 1.0f : 0.0f) : expandAnimation.update(expanded ? 1.0f : 0.0f);
        float dropdownHeight = 13.0f + (expandFactor * modes.size() * 13.0f);
        float dropdownX = this.x + 7.0f;
        float dropdownY = this.y + 13.0f;

        c324_p209.drawRoundedRect(dropdownX, dropdownY, dropdownWidth, dropdownHeight, 3.0f, c548_p908.getColor());
        c324_p209.drawRoundedRect(dropdownX, dropdownY, dropdownWidth, dropdownHeight, 3.0f, DROPDOWN_OVERLAY);

        float padding = 6.0f;
        // The header shows the current mode, clipped so a long name does not run under the arrow.
        c140_p292.push(dropdownX + padding - 2.0f, dropdownY + 1.0f, 80.0f, 10.0f);
        c324_p209.drawText(textFont, c37_p961.get(setting.get()), 6.0f, dropdownX + padding, dropdownY + 3.0f, COLOR_WHITE);
        c140_p292.pop();

        float arrowWidth = 4.0f;
        float arrowX = dropdownX + dropdownWidth - 8.0f - arrowWidth;
        float arrowY = dropdownY + 4.0f;
        float centerX = arrowX + (arrowFont.getWidth("Q", 6.0f) / 2.0f);
        float centerY = arrowY + 2.5f;
        // The arrow turns about its centre from 0 (closed) to 180 degrees (open).
        Matrix4f matrix4f = c324_p209.matrixStack.pushMatrix();
        matrix4f.translate(centerX, centerY, 0f);
        matrix4f.rotateZ((float) Math.toRadians(180.0f * expandFactor));
        matrix4f.translate(-centerX, -centerY, 0f);
        c324_p209.drawText(arrowFont, "Q", 6.0f, arrowX, arrowY, COLOR_WHITE);
        c324_p209.matrixStack.popMatrix();

        // mouseClicked and isInteractableHovered use the bounds of the last drawn frame.
        this.moduleX = dropdownX;
        this.moduleY = dropdownY;
        this.moduleWidth = dropdownWidth;
        this.moduleHeight = dropdownHeight;

        if (expandFactor != 0.0f) {
            c140_p292.push(dropdownX - 1f, dropdownY, dropdownWidth + 1f, dropdownHeight);
            float valueY = dropdownY + 13.0f;
            for (ModeSetting.Mode mode : modes) {
                if (valueY > dropdownY + dropdownHeight) {
                    break;
                }
                // The current mode is drawn as a white row with the theme colour as text.
                if (mode.isSelected()) {
                    c324_p209.drawRoundedRect(dropdownX + 1.0f, valueY, dropdownWidth - 2.0f, 14.0f, 0f, mode == modes.getLast() ? 3f : 0f, mode == modes.getLast() ? 3f : 0f, 0f, COLOR_WHITE);
                    c324_p209.drawText(textFont, c37_p961.get(mode.getName()), 6.0f, dropdownX + padding, valueY + 2.5f, c548_p908.getColor());
                } else {
                    c324_p209.drawText(textFont, c37_p961.get(mode.getName()), 6.0f, dropdownX + padding, valueY + 2.5f, COLOR_WHITE);
                }
                valueY += 13.0f;
            }
            c140_p292.pop();
        }
        // 13 units above the dropdown for the name, plus 4 below.
        height = dropdownHeight + 17.0f;
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // Either button on the header opens or closes the list; a left click on a row selects it.
        if ((button == 0 || button == 1) && c521_p25.isInRegion(mouseX, mouseY, moduleX, moduleY, moduleWidth, 13.0f)) {
            expanded = !expanded;
        } else if (expanded && button == 0) {
            List<ModeSetting.Mode> modes = setting.getValues();
            float listY = moduleY + 13.0f;
            float listHeight = Math.max(0f, moduleHeight - 13.0f);
            if (c521_p25.isInRegion(mouseX, mouseY, moduleX, listY, moduleWidth, listHeight)) {
                int index = (int) ((mouseY - listY) / 13.0);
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
        return c521_p25.isInRegion(mouseX, mouseY, moduleX, moduleY, moduleWidth, moduleHeight);
    }
}
