/* Stand-in of the game, not Minecraft itself: PlayerInventory (net.minecraft.entity.player.PlayerInventory), only what the mod calls. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 36 main slots (0-8 the hotbar), 4 armor slots (36-39, feet first) and the off hand (40). */
public class class_1661 implements class_1263 {
    private final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public final List<class_1799> field_7548 = new ArrayList<>(Collections.nCopies(4, class_1799.field_8037));
    private final List<class_1799> offHand = new ArrayList<>(Collections.nCopies(1, class_1799.field_8037));
    public int field_7545;

    private List<class_1799> listOf(int slot) {
        return slot < 36 ? main : slot < 40 ? field_7548 : offHand;
    }

    private int indexIn(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : 0;
    }

    public int method_5439() {
        return 41;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return listOf(slot).get(indexIn(slot));
    }

    @Override
    public void setStack(int slot, class_1799 stack) {
        listOf(slot).set(indexIn(slot), stack);
    }

    public void method_5431() {
    }

    public class_1799 method_7372(int slot) {
        return field_7548.get(slot);
    }

    /** The stack in the selected hotbar slot. */
    public class_1799 getMainHandStack() {
        // A selected slot outside 0-8 reads the main list here (or throws); the game gives the
        // empty stack.
        return main.get(field_7545);
    }
}
