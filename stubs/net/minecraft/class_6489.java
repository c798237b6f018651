/* Stand-in of the game, not Minecraft itself: GameVersion (net.minecraft.GameVersion), only what the mod calls. */
package net.minecraft;

public interface class_6489 {
    String method_48019();
}
