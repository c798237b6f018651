package cytelin.internal;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_332;

/**
 * One card of the cosmetics grid: the cosmetic's preview image and name. A left click on the card
 * puts the cosmetic on or takes it off; putting one on takes off the others of its type.
 */
public class CosmeticComponent extends BaseSettingComponent {
    /**
     * Without the alpha flag the top byte is ignored and alpha is 255.
     */
    private static final Color WHITE = new Color(0xFFFFFFFF);
    private static final Color CARD_BG = new Color(255, 255, 255, 5);
    private static final Color CARD_HOVER = new Color(255, 255, 255, 10);
    private static final Color STATE_OFF = new Color(255, 255, 255, 100);

    public final BaseCape module;
    /**
     * Height of the card above the grid's 45-unit row padding; CosmeticsScreen lays the rows out
     * with it.
     */
    public float animation = 85f;
    /**
     * Runs from 0 when off to 1 when on; drives the tint, the state pill's fill and the label
     * colour.
     */
    private float enableAnim = 0f;

    public CosmeticComponent(BaseCape module, List<Setting> settings) {
        this.module = module;
    }

    @Override
    public void draw(class_332 context, int mouseX, int mouseY, float delta) {
        // The card fills the row, leaving the same 1.5 gap as between the columns.
        this.height = this.animation + 43.5f;
        // With the default animation of 85 the card is 128.5 tall.
        boolean hovered = MouseUtil.isInRegion(mouseX, mouseY, x, y, width, height);
        // Eased each frame toward 1 while the cosmetic is on and 0 while it is off.
        this.enableAnim = (float) ModuleComponent.lerp(this.enableAnim, this.module.isEnable() ? 1.0 : 0.0, 10);

        RenderHelper.drawRoundedRect(context, x, y, width, height, 6f, hovered ? CARD_HOVER : CARD_BG);
        // Drawn over the background with its alpha scaled by enableAnim, reaching 60 when fully
        // on.
        RenderHelper.drawRoundedRect(context, x, y, width, height, 6f, RenderHelper.injectAlpha(HudModule.getColor(), 60f * this.enableAnim));

        // The preview keeps the cosmetic's image size, narrowed to the card.
        float imageWidth = Math.min(this.module.getImgWidth(), width - 8f);
        // Only the width is narrowed, so a wide image is squeezed sideways: 100 wide on a 90-wide
        // card draws 82 wide at full height.
        float imageHeight = this.module.getImgHeight();
        CosmeticPreview.drawTexture(context, CyteLin.id("cosmetics/" + this.module.getStiv() + ".png"), x + (width - imageWidth) / 2f, y + 8f, imageWidth, imageHeight, 0f, WHITE);

        // Clips the name to the card less 5 on each side, so a long name cannot run past the edge.
        ScissorStack.push(x + 5f, y + height - 33f, width - 10f, 10f);
        RenderHelper.drawText(context, Fonts.MEDIUM.get(), this.module.getName(), 6.5f, x + 6f, y + height - 32f, WHITE);
        ScissorStack.pop();

        String state = this.module.isEnable() ? "Включен" : "Выключен";
        RenderHelper.drawRoundedRect(context, x + 6f, y + height - 18f, width - 12f, 12f, 3f, ModuleComponent.lerpColor(CARD_BG, WHITE, this.enableAnim));
        float stateWidth = Fonts.MEDIUM.get().getWidth(state, 6f);
        // Measured at size 6, the same size it is drawn at, so the label sits centred in the pill.
        RenderHelper.drawText(context, Fonts.MEDIUM.get(), state, 6f, x + (width - stateWidth) / 2f, y + height - 15.5f, ModuleComponent.lerpColor(STATE_OFF, HudModule.getColor(), this.enableAnim));

        if (hovered) {
            CursorManager.set(CursorType.HAND);
        }
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // Only button 0 toggles; the hit box uses the height set by the last draw.
        if (button == 0 && MouseUtil.isInRegion(mouseX, mouseY, x, y, width, height)) {
            this.module.setEnable(!this.module.isEnable());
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
    public void charTyped(char chr, int modifiers) {
    }
}
