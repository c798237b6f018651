/* Stand-in of the game, not Minecraft itself: Inventory (net.minecraft.inventory.Inventory), only what the mod calls. */
package net.minecraft;

public interface class_1263 {
    class_1799 method_5438(int slot);

    void setStack(int slot, class_1799 stack);
}
