/* Stand-in of the game, not Minecraft itself: NbtComponent (net.minecraft.component.type.NbtComponent), only what the mod calls. */
package net.minecraft;

/** Custom NBT data carried by a stack. */
public class class_9279 {
    private final class_2487 nbt;

    public class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    public class_2487 method_57461() {
        return nbt.copy();
    }
}
