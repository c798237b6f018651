/* Stand-in of the game, not Minecraft itself: BlockView (net.minecraft.world.BlockView), only what the mod calls. */
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    class_3965 method_17742(class_3959 context);
}
