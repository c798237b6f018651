/* Stand-in of the game, not Minecraft itself: EntryListWidget (net.minecraft.client.gui.widget.EntryListWidget), only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A list of rows, one of them possibly selected. */
public abstract class class_350<E extends class_350.class_351> {
    protected final List<E> children = new ArrayList<>();
    private E selected;

    public E method_25334() {
        return selected;
    }

    /** setSelected. */
    public void method_25313(E entry) {
        selected = entry;
    }

    /** A click on a row selects it (rows placed as render places them); true when a row was hit. */
    public boolean mouseClicked(double mouseX, double mouseY) {
        for (int i = 0; i < children.size(); i++) {
            if (mouseX >= 370 && mouseX < 590 && mouseY >= 32 + i * 36 && mouseY < 68 + i * 36) {
                method_25313(children.get(i));
                return true;
            }
        }
        return false;
    }

    /** render: each row, one under another (rows are 36 high, 220 wide, centred on a 960-wide screen). */
    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        for (int i = 0; i < children.size(); i++) {
            int x = 370;
            int y = 32 + i * 36;
            boolean hovered = mouseX >= x && mouseX < x + 220 && mouseY >= y && mouseY < y + 36;
            // 32 is the 36-pixel row less 4, as the game passes item height minus 4.
            children.get(i).method_25343(context, i, y, x, 220, 32, mouseX, mouseY, hovered, delta);
        }
    }

    /** A row of the list (EntryListWidget.Entry). */
    public abstract static class class_351 {
        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta);
    }
}
