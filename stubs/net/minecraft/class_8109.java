/* Stand-in of the game, not Minecraft itself: DamageSources (net.minecraft.entity.damage.DamageSources), only what the mod calls. */
package net.minecraft;

public class class_8109 {
    private final class_1282 generic = new class_1282("generic", null);

    public class_1282 method_48830() {
        return generic;
    }
}
