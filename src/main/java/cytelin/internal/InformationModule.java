/*
 * Draws a one-line HUD bar: an icon and the title "Information", followed by the readouts that the
 * Elements multi-select enables (coordinates, TPS, horizontal speed, FPS, a server name and ping).
 * Each frame it eases the FPS, TPS, speed and ping values, builds one string per element, draws
 * the non-empty ones left to right and resizes the draggable to fit them.
 */
package cytelin.internal;

import java.awt.Color;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.class_310;
import net.minecraft.class_332;

public class InformationModule extends DraggableElement {

    /**
     * render checks these entries by position with isEnable(0) through isEnable(5), so reordering
     * the list changes which readout each entry controls.
     */
    MultiSelectSetting elements = MultiSelectSetting.create("Elements", List.of("Coordinates", "TPS", "BPS", "Fps", "IPSERVER", "ms"));

    BooleanSetting blur = new BooleanSetting("Blur");

    public InformationModule(Draggable draggable, BooleanSupplier visible) {
        super(draggable, visible);
        addSettings(elements, blur);
    }

    /**
     * Smoothed values persist across frames. The speed text uses the raw bps rather than
     * smootsBPS.
     */
    float smoothFps = 0, smoothTPS = 0, smootsBPS = 0, smoothms = 0;

    @Override
    public void render(class_332 e, int mouseX, int mouseY) {
        // Without field_1724 nothing is drawn, and super.render is skipped too.
        if (class_310.method_1551().field_1724 == null) {
            return;
        }
        // Horizontal speed is the planar distance from the differences method_23317 − field_6014
        // and method_23321 − field_5969, multiplied by 20. A step of 0.25 gives 5.0 B/S.
        float bps = (float) (Math.hypot(
                class_310.method_1551().field_1724.method_23317() - class_310.method_1551().field_1724.field_6014,
                class_310.method_1551().field_1724.method_23321() - class_310.method_1551().field_1724.field_5969) * 20.0);

        smoothFps = GuiMath.fastAnim(smoothFps, class_310.method_1551().method_47599(), 5);
        smoothTPS = GuiMath.fastAnim(smoothTPS, ServerTpsTracker.getInstance().getTPS(), 5);
        smootsBPS = GuiMath.fastAnim(smootsBPS, (float) GuiMath.round(bps, 0.1), 5);
        smoothms = GuiMath.fastAnim(smoothms, ServerTpsTracker.getInstance().getPing(), 5);

        // Disabled elements become empty strings, and the draw loop skips them, so no gaps are
        // left.
        String[] settings = new String[]{
                elements.isEnable(0) ?  ("XYZ " + (int) class_310.method_1551().field_1724.method_23317() + " " + (int) class_310.method_1551().field_1724.method_23318() + " " + (int) class_310.method_1551().field_1724.method_23321()) : "",
                elements.isEnable(1) ? "TPS " + (int) smoothTPS : "",
                elements.isEnable(2) ? GuiMath.round(bps, 0.1) + " B/S" : "",
                elements.isEnable(3) ? (int) smoothFps + " FPS" : "",
                elements.isEnable(4) ? CurrentServer.getServerName(true) : "",
                elements.isEnable(5) ? (int) smoothms + " MS" : ""
        };

        RenderHelper.injectAlpha(Theme.main, 50f);
        Color background = RenderHelper.injectAlpha(Theme.back_color, 255f);
        RenderHelper.injectAlpha(Theme.text, 255f);

        float r = 6f;
        // Draws the full background, then the title block on the left, sized from the title width.
        // Both are translucent when blur is on and opaque otherwise.
        if (blur.isValue()) {
            RenderHelper.drawBlur(e, draggable.getX(), draggable.getY(), draggable.getWidth(), draggable.getHeight(), 18f, r, new Color(255, 255, 255));
            RenderHelper.drawRoundedRect(e, draggable.getX(), draggable.getY(), draggable.getWidth(), draggable.getHeight(), r, r, r, r, RenderHelper.injectAlpha(background, 235f));
            RenderHelper.drawRoundedRect(e, draggable.getX(), draggable.getY(), 25.325f + Fonts.MEDIUM.get().getWidth("Information", 6.25f) + 2 - 4, draggable.getHeight(), r, r, r, r, RenderHelper.injectAlpha(Theme.foregound_color, 215f));
        } else {
            RenderHelper.drawRoundedRect(e, draggable.getX(), draggable.getY(), draggable.getWidth(), draggable.getHeight(), r, r, r, r, RenderHelper.injectAlpha(background, 255f));
            RenderHelper.drawRoundedRect(e, draggable.getX(), draggable.getY(), 25.325f + Fonts.MEDIUM.get().getWidth("Information", 6.25f) + 2 - 4, draggable.getHeight(), r, r, r, r, RenderHelper.injectAlpha(Theme.foregound_color, 255f));
        }

        RenderHelper.drawText(e, Fonts.CYTELIN.get(), "C", 7f, (draggable.getX() + (7.1f) - 0.5f - 1f), draggable.getY() + 4.6f - 0.5f, Theme.text);
        RenderHelper.drawText(e, Fonts.MEDIUM.get(), "Information", 6.25f, (draggable.getX() + (7.1f) - 0.375f + 6.5f + 5) - 2, draggable.getY() + 4.6f - 0.375f, Theme.text);

        float offset = 0;

        int elementCount = 0;
        // Readouts start 8 units past the end of the title.
        float x = draggable.getX() + (7.1f) - 5f - 0.375f + 6.5f + 5 + 7.1f + Fonts.MEDIUM.get().getWidth("Information", 6.25f) + 8f;

        for (String text : settings) {
            if (text.isEmpty()) continue;

            float textWidth = Fonts.MEDIUM.get().getWidth(text, 6.25f);

            RenderHelper.drawText(e, Fonts.MEDIUM.get(), text, 6.25f, (x + offset), draggable.getY() + 4.572f, Theme.text);

            // Each shown readout advances by its width plus an 8 gap. The final offset feeds the
            // bar width below.
            offset += textWidth + 8f;
        }
        float lineOffset = 0;

        // Bar width is 13.6 plus the title width, plus 16, plus the readout offset. For example, a
        // title 40 wide and readouts 30 and 20 wide give an offset of 66 and a width of 135.6. The
        // height is fixed at 18.
        float nodeW = 13.6f + Fonts.MEDIUM.get().getWidth("Information", 6.25f) + 16 + offset;

        draggable.setWidth(nodeW);
        draggable.setHeight(18f);
        super.render(e, mouseX, mouseY);
    }

}
