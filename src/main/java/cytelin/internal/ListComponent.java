/*
 * Draws its texts at fixed offsets from the row's x and y, and sets its height to 18 on every
 * draw.
 */
package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_332;

/**
 * Row of a list setting inside a module row: its name and description. The setting holds no
 * entries yet, so the row has nothing to click.
 */
public class ListComponent extends BaseSettingComponent {
    private static final Color COLOR_WHITE = new Color(0xFFFFFFFF);
    private static final Color COLOR_DESCRIPTION = new Color(0x808580);
    private static final int COLOR_TRANSPARENT = new Color(0x00000000, true).getRGB();

    private final ListSetting setting;

    /**
     * The parent row is not kept; the setting is stored in this typed field and in the base
     * class's setting field.
     */
    public ListComponent(ModuleComponent parent, ListSetting setting) {
        this.setting = setting;
        super.setting = setting;
    }

    @Override
    public void draw(class_332 context, int mouseX, int mouseY, float partialTicks) {
        // With an empty description the name sits lower, at y + 5. Otherwise it moves up to y + 2
        // and the description scrolls beneath it at y + 7.75.
        if ("".equals(setting.getDescription())) {
            RenderHelper.drawText(Fonts.MEDIUM.get(), Translations.get(setting.getName()), 6.5f, this.x + 7.0f, this.y + 5.0f, COLOR_WHITE);
        } else {
            RenderHelper.drawText(Fonts.MEDIUM.get(), Translations.get(setting.getName()), 6.5f, this.x + 7.0f, this.y + 2.0f, COLOR_WHITE);
            RenderHelper.renderScrollingText(Fonts.MEDIUM.get(), 6.5f, Translations.get(setting.getDescription()), this.x + 7.0f, this.y + 7.75f, COLOR_DESCRIPTION, 90.0f, COLOR_TRANSPARENT);
        }
        // Set after drawing, so the height is 18 whether or not a description is shown.
        height = 18.0f;
    }

    /**
     * The input handlers are empty, so the row takes no clicks, drags or keys.
     */
    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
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
}
