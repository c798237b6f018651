/* Stand-in of the game, not Minecraft itself: NbtList (net.minecraft.nbt.NbtList), only what the mod calls. */
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** An NBT list: elements of one type. */
public class class_2499 extends AbstractList<Object> {
    private final List<Object> elements = new ArrayList<>();

    int elementType() {
        return elements.isEmpty() ? 0 : class_2487.typeOf(elements.getFirst());
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    public String method_10608(int index) {
        return index >= 0 && index < elements.size() && elements.get(index) instanceof String s ? s : "";
    }

    class_2499 copy() {
        class_2499 copy = new class_2499();
        for (Object element : elements) {
            copy.elements.add(element instanceof class_2487 c ? c.copy() : element instanceof class_2499 l ? l.copy() : element);
        }
        return copy;
    }
}
