package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

/**
 * Text field for a text setting: the name, then a 13-unit box with the value. A left click on the
 * box focuses it; while focused, typed characters are appended, backspace deletes the last one and
 * enter or escape ends the edit. A click elsewhere also ends it.
 */
public class TextSettingComponent extends BaseSettingComponent {
    private static final Color COLOR_WHITE = new Color(0xFFFFFFFF);
    private static final Color COLOR_DESCRIPTION = new Color(0x808580);
    private static final Color FIELD_OVERLAY = new Color(0, 0, 0, 20);
    private static final int COLOR_TRANSPARENT = new Color(0x00000000, true).getRGB();

    private final TextSetting setting;
    private boolean focused = false;

    public TextSettingComponent(TextSetting setting) {
        this.setting = setting;
        super.setting = setting;
    }

    @Override
    public void draw(class_332 context, int mouseX, int mouseY, float partialTicks) {
        if ("".equals(setting.getDescription())) {
            RenderHelper.drawText(Fonts.MEDIUM.get(), Translations.get(setting.getName()), 6.5f, this.x + 7.0f, this.y + 4.0f, COLOR_WHITE);
        } else {
            RenderHelper.drawText(Fonts.MEDIUM.get(), Translations.get(setting.getName()), 6.5f, this.x + 7.0f, this.y + 2.0f, COLOR_WHITE);
            RenderHelper.renderScrollingText(Fonts.MEDIUM.get(), 6.5f, Translations.get(setting.getDescription()), this.x + 7.0f, this.y + 7.75f, COLOR_DESCRIPTION, 90.0f, COLOR_TRANSPARENT);
        }

        float fieldX = getFieldX();
        float fieldY = getFieldY();
        float fieldWidth = getFieldWidth();

        RenderHelper.drawRoundedRect(fieldX, fieldY, fieldWidth, 13.0f, 3.0f, HudModule.getColor());
        RenderHelper.drawRoundedRect(fieldX, fieldY, fieldWidth, 13.0f, 3.0f, FIELD_OVERLAY);

        // While focused a caret follows the text; a value wider than the box is cut at its edge,
        // keeping the end in sight.
        String text = setting.getValue() + (focused && System.currentTimeMillis() % 1000L < 500L ? "_" : "");
        float textWidth = Fonts.MEDIUM.get().getWidth(text, 6.0f);
        float visibleWidth = fieldWidth - 12.0f;
        float shift = focused ? Math.max(0f, textWidth - visibleWidth) : 0f;
        ScissorStack.push(fieldX + 4.0f, fieldY + 1.0f, visibleWidth + 2.0f, 11.0f);
        RenderHelper.drawText(Fonts.MEDIUM.get(), text, 6.0f, fieldX + 6.0f - shift, fieldY + 3.0f, COLOR_WHITE);
        ScissorStack.pop();

        // 13 units above the box for the name, plus 4 below.
        height = 30.0f;
    }

    private float getFieldX() {
        return this.x + 7.0f;
    }

    private float getFieldY() {
        return this.y + 13.0f;
    }

    private float getFieldWidth() {
        return 115.0f;
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        if (button != 0) {
            return;
        }
        focused = MouseUtil.isInRegion(mouseX, mouseY, getFieldX(), getFieldY(), getFieldWidth(), 13.0f);
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int button) {
    }

    @Override
    public void mouseDragged(int mouseX, int mouseY, int button) {
    }

    @Override
    public void keyTyped(int keyCode, int scanCode, int modifiers) {
        if (!focused) {
            return;
        }
        // Backspace removes the last character; enter and escape end the edit.
        if (keyCode == GLFW.GLFW_KEY_BACKSPACE) {
            String value = setting.getValue();
            if (!value.isEmpty()) {
                setting.setValue(value.substring(0, value.length() - 1));
            }
        } else if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_ESCAPE) {
            focused = false;
        }
    }

    @Override
    public void charTyped(char typedChar, int modifiers) {
        if (focused) {
            setting.setValue(setting.getValue() + typedChar);
        }
    }

    @Override
    public boolean isInteractableHovered(double mouseX, double mouseY) {
        return MouseUtil.isInRegion(mouseX, mouseY, getFieldX(), getFieldY(), getFieldWidth(), 13.0f);
    }
}
