/* Stand-in of the game, not Minecraft itself: Slot (net.minecraft.screen.slot.Slot), only what the mod calls. */
package net.minecraft;

/** A slot of a screen handler: a place in an inventory, shown at x, y. */
public class class_1735 {
    public final class_1263 field_7871;
    private final int index;
    public final int field_7873;
    public final int field_7872;
    public int field_7874;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public int method_34266() {
        return index;
    }

    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    public void setStack(class_1799 stack) {
        field_7871.setStack(index, stack);
    }
}
