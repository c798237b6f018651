/* Stand-in of the game, not Minecraft itself: SharedConstants (net.minecraft.SharedConstants), only what the mod calls. */
package net.minecraft;

public class class_155 {
    public static class_6489 method_16673() {
        return () -> "1.21.4";
    }
}
