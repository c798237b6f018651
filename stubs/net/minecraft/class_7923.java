/* Stand-in of the game, not Minecraft itself: Registries (net.minecraft.registry.Registries), only what the mod calls. */
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1291> field_41174 = new class_2378<>();
}
