/* Stand-in of the game, not Minecraft itself: FluidTags (net.minecraft.registry.tag.FluidTags), only what the mod calls. */
package net.minecraft;

public class class_3486 {
    public static final class_6862 field_15517 = new class_6862("water");
}
