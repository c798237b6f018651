/*
 * Draws one checkbox row for a BooleanSetting and flips its value when the box is left-clicked.
 * draw fixes the row height at 18 and draws the box at the right edge, with the name and an
 * optional description at the left. Text wider than its space scrolls back and forth on a shared
 * clock. isInteractableHovered and mouseClicked test the same 10×10 region at the right edge.
 */
package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_332;

public class BooleanSettingComponent extends BaseSettingComponent {
    private static final Color WHITE = new Color(0xFFFFFFFF);
    private static final Color CHECK_OVERLAY = new Color(0, 0, 0, 20);
    private static final Color DESCRIPTION = new Color(0xBCBCBC);
    private static final int TRANSPARENT = new Color(0, true).getRGB();
    public final BooleanSetting setting;
    private final ReversibleAnimation animation = new EaseInOutQuad(300, 1.0);

    public BooleanSettingComponent(BooleanSetting setting) {
        this.setting = setting;
    }

    public void draw(class_332 context, int mouseX, int mouseY, float delta) {
        super.draw(context, mouseX, mouseY, delta);
        this.height = 18.0F;
        // The direction follows the value on every frame, but nothing in this class reads the
        // animation's progress.
        this.animation.setDirection(this.setting.isValue() ? Direction.FORWARDS : Direction.BACKWARDS);
        float right = this.x + this.width;
        float smoothSize = 2.125F;
        // The 10-wide box sits 2 px in from the right edge. For example, x 100 and width 120 give
        // right 220 and iconX 208.
        float iconX = right - 10.0F - 2.0F;
        // Checked draws a white box with a glyph in the HudModule color, and unchecked swaps the
        // two. The translucent overlay drawn next then darkens the box slightly.
        RenderHelper.drawRoundedRect(iconX, this.y + 3.0F + 1.0F, 10.0F, 10.0F, 3.0F, this.setting.isValue() ? WHITE : HudModule.getColor());
        RenderHelper.drawRoundedRect(iconX, this.y + 3.0F + 1.0F, 10.0F, 10.0F, 3.0F, CHECK_OVERLAY);
        RenderHelper.drawText(Fonts.ICONS1.get(), this.setting.isValue() ? "W" : "X", 4.75F, iconX + smoothSize, this.y + 3.0F + 2.125F + 1.0F, this.setting.isValue() ? HudModule.getColor() : WHITE);
        String name = Translations.get(this.setting.getName());
        String description = this.setting.getDescription();
        if (description == "") {
            this.renderScrollingText(name, this.x + 7.0F, this.y + 5.0F, WHITE, this.width - 18.0F);
        } else {
            // When a description exists, the name moves up from y+5 to y+2. The description is
            // drawn 5.75 below it in smaller grey text, clipped to 85 px.
            this.renderScrollingText(name, this.x + 7.0F, this.y + 2.0F, WHITE, this.width - 18.0F);
            RenderHelper.renderScrollingText(Fonts.MEDIUM.get(), 6.5F, Translations.get(description), this.x + 7.0F, this.y + 2.0F + 5.75F, DESCRIPTION, 85.0F, TRANSPARENT);
        }
    }

    /**
     * Text that fits is drawn still. Wider text runs a 10 s cycle: it holds for 1 s, scrolls left
     * over 4 s, holds for 1 s, then returns over 4 s. For example, with an overflow of 20, t =
     * 3000 gives p 0.5 and a scroll of 10, and t = 8000 gives a scroll of 10 on the way back.
     */
    private void renderScrollingText(String text, float x, float y, Color color, float maxWidth) {
        float textWidth = Fonts.MEDIUM.get().getWidth(text, 6.5F);
        float scroll = 0.0F;
        // In fast-text mode, long text is not scrolled and is only clipped.
        if (textWidth > maxWidth && !OptimizationModule.shouldUseFastText()) {
            float overflow = textWidth - maxWidth;
            if (overflow < 0.0F) {
                overflow = 0.0F;
            }
            float stayStart = 1000.0F;
            float scrollTime = 4000.0F;
            float stayEnd = 1000.0F;
            float back = 4000.0F;
            float total = stayStart + scrollTime + stayEnd + back;
            // The offset comes from the wall clock, so every row that scrolls moves in step, and
            // no state is kept between frames.
            float t = (float) (System.currentTimeMillis() % (long) total);
            if (t < stayStart) {
                scroll = 0.0F;
            } else if (t < stayStart + scrollTime) {
                float p = (t - stayStart) / scrollTime;
                scroll = p * overflow;
            } else if (t < stayStart + scrollTime + stayEnd) {
                scroll = overflow;
            } else {
                float p = (t - stayStart - scrollTime - stayEnd) / back;
                scroll = overflow * (1.0F - p);
            }
        }

        // Clipping limits the shifted text to maxWidth, in a strip from 1 px above y that is the
        // font size plus 4 tall.
        ScissorStack.push((int) Math.ceil(x), (int) Math.ceil(y - 1.0F), (int) Math.ceil(maxWidth), (int) Math.ceil(6.5F + 4.0F));
        RenderHelper.drawText(Fonts.MEDIUM.get(), text, 6.5F, x - scroll, y, color);
        ScissorStack.pop();
    }

    public void mouseClicked(double mouseX, double mouseY, int button) {
        // Only button 0 can toggle the value. Releases, drags and keys do nothing to this row.
        if (button != 0) {
            return;
        }

        boolean px = !MouseUtil.isInRegion(mouseX, mouseY, this.x + this.width - 10.0F - 2.0F, this.y + 3.0F, 10.0F, 10.0F);
        if (!px) {
            this.setting.setValue(!this.setting.isValue());
        }
    }

    public void mouseReleased(int mouseX, int mouseY, int button) {
    }

    public boolean isInteractableHovered(double mouseX, double mouseY) {
        return MouseUtil.isInRegion(mouseX, mouseY, this.x + this.width - 10.0F - 2.0F, this.y + 3.0F, 10.0F, 10.0F);
    }

    public void mouseDragged(int mouseX, int mouseY, int button) {
    }

    public void keyTyped(int keyCode, int code, int something) {
    }

    public void charTyped(char chr, int something) {
    }

    public boolean isVisible() {
        // A row with no setting counts as visible.
        return this.setting == null ? true : this.setting.isVisible();
    }
}
