/*
 * Keeps every draggable created through it and drives dragging from the caller's per-frame update
 * and mouse events. mouseClick starts a drag on the first matching element under the cursor.
 * updateDraggble then moves each dragged element to follow the cursor, keeps it on screen and,
 * while left Ctrl is held, snaps it to the screen centre. mouseRelease ends all drags. Each update
 * also draws centre guide lines that fade in with Ctrl, plus a hint text while an element is
 * dragged, using the fade values animlines and textanim that persist across frames.
 */
package cytelin.internal;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public class DraggableManager
{
    /**
     * Holds elements in creation order, which decides which overlapping element mouseClick picks.
     */
    private final List<Draggable> draggables = new ArrayList<>();
    private float animlines = 0;
    private float textanim = 0;

    /**
     * Creates a non-GUI element; createDraggableGui differs only in the isGui flag. Both return
     * the instance they just appended.
     */
    public Draggable createDraggable(String name, float x, float y, float width, float height, BooleanSupplier canDrag)
    {
        draggables.add(new Draggable(name, x, y, width, height, canDrag, false));
        return draggables.get(draggables.size() - 1);
    }

    public Draggable createDraggableGui(String name, float x, float y, float width, float height, BooleanSupplier canDrag)
    {
        draggables.add(new Draggable(name, x, y, width, height, canDrag, true));
        return draggables.get(draggables.size() - 1);
    }

    public void updateDraggble(float mouseX, float mouseY)
    {
        // Reads the key state directly from GLFW for the current window, so Ctrl is seen without
        // any key event.
        boolean ctrlDown = GLFW.glfwGetKey(GLFW.glfwGetCurrentContext(), GLFW.GLFW_KEY_LEFT_CONTROL) != 0;
        // Eases toward 1 while Ctrl is held and toward 0 otherwise; the result scales the
        // guide-line alpha between 0 and 255.
        animlines = GuiMath.fastAnim(animlines, ctrlDown ? 1 : 0, 15f);
        Color lineColor = RenderHelper.injectAlpha(new Color(0xFFFFFFFF), 255 * animlines);

        // Draws a vertical 1-unit line at half the screen width over the full height; the next
        // call draws the horizontal line at half the height.
        RenderHelper.drawRoundedRect(
                class_310.method_1551().method_22683().method_4486() / 2f - 1,
                1,
                1,
                class_310.method_1551().method_22683().method_4502(),
                0,
                lineColor
        );
        RenderHelper.drawRoundedRect(
                1,
                class_310.method_1551().method_22683().method_4502() / 2f - 1,
                class_310.method_1551().method_22683().method_4486(),
                1,
                0,
                lineColor
        );

        draggables.stream()
                .filter(Draggable::isDrag)
                .forEach(d ->
                {
                    GuiMath.fastAnim(d.getX(), mouseX - d.getMousePrevX(), 15f);
                    GuiMath.fastAnim(d.getY(), mouseY - d.getMousePrevY(), 15f);
                    textanim = GuiMath.fastAnim(textanim, d.isDrag() ? 1 : 0, 10f);

                    if (d.isDrag())
                    {
                        // Centres the hint horizontally by subtracting its measured width at size
                        // 8 from the screen width and halving the result.
                        RenderHelper.drawText(
                                Fonts.MEDIUM.get(),
                                "hold ctrl to center element",
                                8,
                                (class_310.method_1551().method_22683().method_4486() - Fonts.MEDIUM.get().getWidth("hold ctrl to center element", 8)) / 2f,
                                10,
                                RenderHelper.injectAlpha(new Color(0xFFFFFFFF), 255 * textanim)
                        );
                    }

                    float newX = mouseX - d.getMousePrevX();
                    float newY = mouseY - d.getMousePrevY();

                    float snapDistance = 7;
                    float screenWidth = class_310.method_1551().method_22683().method_4486();
                    float screenHeight = class_310.method_1551().method_22683().method_4502();
                    // Keeps the whole element on screen. Example: with screen width 480 and
                    // element width 100, an x of 420 becomes 380 and a negative x becomes 0. An
                    // element wider than the screen is pinned to 0.
                    d.setX(Math.max(0, Math.min(newX, screenWidth - d.getWidth())));
                    d.setY(Math.max(0, Math.min(newY, screenHeight - d.getHeight())));

                    if (ctrlDown)
                    {
                        Color addline = RenderHelper.injectAlpha(new Color(0xFFFFFFFF), 255);
                        int lineX = 0;

                        // Snaps when the element's centre is within 7 units of the screen centre.
                        // Example: with screen width 480 and element width 100, any x strictly
                        // between 183 and 197 becomes 190.
                        if (Math.abs((class_310.method_1551().method_22683().method_4486() / 2f) - d.getX() - d.getWidth() / 2f) < snapDistance)
                        {
                            d.setX(class_310.method_1551().method_22683().method_4486() / 2f - d.getWidth() / 2f);
                        }

                        if (Math.abs((class_310.method_1551().method_22683().method_4502() / 2f) - d.getY() - d.getHeight() / 2f) < snapDistance)
                        {
                            d.setY(class_310.method_1551().method_22683().method_4502() / 2f - d.getHeight() / 2f);
                        }
                    }
                });
    }

    public void mouseClick(float mouseX, float mouseY, int key, boolean script)
    {
        // Only elements whose name contains "LUA-" can be picked, and only when script is true.
        // findFirst lets the earliest-created element under the cursor win. Neither the button nor
        // the element's canDrag is checked here.
        draggables.stream()
                .filter(d -> (GuiMath.isInPosition(d.getX(), d.getY(), d.getWidth(), d.getHeight(), mouseX, mouseY) && script && d.getName().contains("LUA-")))
                .findFirst()
                .ifPresent(draggable -> draggable.setDrag(mouseX, mouseY, true));
    }

    public void mouseRelease()
    {
        // Ends every drag at once. The zero coordinates have no effect, because setDrag records
        // offsets only when a drag starts.
        draggables.forEach(d -> d.setDrag(0, 0, false));
    }

    public List<Draggable> getDraggables()
    {
        // Returns the live list, so any change a caller makes alters what this manager updates.
        return draggables;
    }
}
