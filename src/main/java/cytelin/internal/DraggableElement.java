/*
 * Attaches a right-click settings popup to a Draggable HUD box. render queues its drawing through
 * HudManager.overlay; inside that, an eased scale grows or shrinks the popup and lays the setting
 * rows out under a header. click toggles the popup, picks where it opens, handles the close button
 * and forwards clicks to the rows. Both methods share opened, openedX, openedY and height_c, so
 * the popup area that click tests is the height render last computed.
 */
package cytelin.internal;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_408;

import org.joml.Matrix4f;

public class DraggableElement {
    protected final Draggable draggable;
    protected final BooleanSupplier render;
    private float hover_anim = 0;
    private boolean opened = false;
    private float height_c = 0;
    /**
     * Its output becomes the scale factor s in render; while s is at or below 0.01 nothing in the
     * popup is drawn.
     */
    private EaseOutQuad open_anim = new EaseOutQuad(300, 1.0);
    private float openedX = 0;
    private float openedY = 0;

    public List<Setting> settings = new ArrayList<>();
    private ArrayList<BaseSettingComponent> objects = new ArrayList<>();

    public DraggableElement(Draggable draggable, BooleanSupplier render) {
        this.draggable = draggable;
        this.render = render;
    }

    /**
     * Every setting is stored, but only BooleanSetting and MultiSelectSetting get a drawn row; other kinds stay in
     * settings without a widget.
     */
    public void addSettings(Setting... setting) {
        settings.addAll(Arrays.asList(setting));
        for (Setting current : setting) {
            if (current instanceof BooleanSetting ns) {
                objects.add(new BooleanSettingComponent(ns));
            }
            if (current instanceof MultiSelectSetting md) {
                objects.add(new SettingWidget(md));
            }
        }
    }

    public void render(class_332 g, int mx, int my) {
        if (draggable == null) return;

        // The popup is forced shut whenever class_310.method_1551().field_1755 is null, so it
        // cannot stay open after that field clears.
        if (class_310.method_1551().field_1755 == null) {
            opened = false;
        }

        CyteLin.getInstance().getHudManager().overlay(() -> {
            // The animation runs forward only while the popup is open and field_1755 is a
            // class_408; otherwise it eases back toward zero and the popup shrinks away.
            open_anim.setDirection(opened && class_310.method_1551().field_1755 instanceof class_408 ? Direction.FORWARDS : Direction.BACKWARDS);
            float s = open_anim.getOutput();
            // Hover counts only while the popup is closed and settings exist, so boxes with no
            // settings never show the right-click hint.
            boolean hovered = !opened && GuiMath.isInPosition(draggable.getX(), draggable.getY(), draggable.getWidth(), draggable.getHeight(), mx, my) && !settings.isEmpty();
            hover_anim = GuiMath.fastAnim(hover_anim, hovered && class_310.method_1551().field_1755 instanceof class_408 && !draggable.isDrag() ? 1.0f : 0.0f, 10);
            // The hint is centred over the box: x = box x + (box width − text width) / 2, and it
            // sits 10 units above the box. Its alpha is hover_anim × 255.
            RenderHelper.drawText(Fonts.MEDIUM.get(), Translations.get("hud.draggable.right_click.open"), 6, draggable.getX() + (draggable.getWidth() - Fonts.MEDIUM.get().getWidth(Translations.get("hud.draggable.right_click.open"), 6)) / 2, draggable.getY() - 10, RenderHelper.injectAlpha(Theme.white, hover_anim * 255));
            if (s > 0.01f) {
                float ox = openedX;
                float oy = openedY;
                float width = 115;
                float offset = 0;

                // This first pass only measures: summing the row heights gives the total that
                // height_c needs before the background is drawn.
                for (BaseSettingComponent object : objects) {
                    object.x = ox + 3;
                    object.y = oy + offset + 25;
                    object.width = width;
                    offset += object.height;
                }

                // Example: two rows 15 high give 30 + 20 for the header + 1 + 6 = 57. With no
                // settings, only the 7 remains.
                height_c = (offset + (settings.isEmpty() ? 0 : 20) + 1 + 6);

                Matrix4f modelView = RenderHelper.matrixStack.pushMatrix();
                // Translate, scale, translate back scales about the popup's centre, so it grows
                // from the middle; at s = 0.5 the 115-wide panel is drawn 57.5 wide around the
                // same centre.
                modelView.translate(ox + width / 2, oy + height_c / 2, 0.0F);
                modelView.scale(s, s, 1.0F);
                modelView.translate(-(ox + width / 2), -(oy + height_c / 2), 0.0F);

                if (!settings.isEmpty()) {
                    RenderHelper.drawBlur(ox, oy, width, height_c, 20, 5, new Color(0xFFFFFFFF));
                    RenderHelper.drawRoundedRect(ox, oy, width, height_c, 5, new Color(0, 0, 0, 170));
                    RenderHelper.drawRoundedRect(ox + 1, oy + 1, width - 2, 21.5f, 5, 0, 0, 5, RenderHelper.injectAlpha(new Color(255, 255, 255), 7.5f));

                    RenderHelper.drawText(Fonts.REGULAR.get(), Translations.get("Settings"), 7.5f, ox + 6, oy + 6, Theme.white);
                    RenderHelper.drawText(Fonts.MEDIUM.get(), "x", 7.5f, ox + width - 13, oy + 5.5f, Theme.white);
                }

                offset = 0;

                // The second pass repositions the rows with the narrower width and draws them. It
                // walks the same list in the same order, so the offsets match the measured
                // height_c.
                for (BaseSettingComponent r : objects) {
                    r.x = ox + 3;
                    r.y = oy + offset + 25;
                    r.width = width - 5;
                    r.draw(g, mx, my, s);
                    if (r.isInteractableHovered(mx, my)) {
                        CursorManager.set(CursorType.HAND);
                    }
                    offset += r.height;
                }
                // Pairs with the pushMatrix above; without it the scale would carry over into
                // later drawing.
                RenderHelper.matrixStack.popMatrix();
            }
        });
    }

    public boolean click(int mouseX, int mouseY, int button) {
        if (draggable == null) return false;

        boolean inPos = GuiMath.isInPosition(draggable.getX(), draggable.getY(), draggable.getWidth(), draggable.getHeight(), mouseX, mouseY);
        float ox = draggable.getX() + draggable.getWidth() - 10;
        float cy = draggable.getY() + draggable.getHeight() / 2f;
        float width = 115;

        // The popup area uses height_c from the last render, so before the first render its height
        // is 0 and nothing hits it.
        boolean inPosSettings = GuiMath.isInPosition(openedX, openedY, width, height_c, mouseX, mouseY);

        // A click anywhere outside both the box and the popup closes an open popup, whatever the
        // button.
        if (opened && !inPosSettings && !inPos) opened = false;

        // The right button (1) on the box toggles the popup. On opening, the popup is placed 10
        // units right of the cursor, and openedY is derived from the box's vertical centre.
        if (inPos && button == 1 && !settings.isEmpty()) {
            opened = !opened;
            if (opened) {
                openedX = mouseX + 10;
                openedY = class_3532.method_15363(cy, 10, class_310.method_1551().method_22683().method_4502() - height_c - 40);
            }
        }

        if (opened && inPosSettings && button == 0) {
            // A 15×15 hit area at the popup's top right, 17 in from the right edge and 2 below the
            // top, covers the "x" drawn in render.
            if (GuiMath.isInPosition(openedX + width - 17, openedY + 2, 15, 15, mouseX, mouseY)) {
                opened = false;
                return true;
            }
        }

        // Every row is given the click with its button, but only while the popup is open and the
        // cursor is inside it.
        if (inPosSettings && opened) {
            for (BaseSettingComponent object : objects) {
                object.mouseClicked(mouseX, mouseY, button);
            }
        }

        // Returns true while the popup is open; HudManager.click then stops offering the click to
        // later elements and does not start a drag.
        return opened;
    }

    public void release(int button) {

    }
}
