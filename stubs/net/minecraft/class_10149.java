/* Stand-in of the game, not Minecraft itself: Defines (net.minecraft.client.gl.Defines), only what the mod calls. */
package net.minecraft;

/** Shader defines; the mod only uses the empty set. */
public final class class_10149 {
    /** EMPTY. */
    public static final class_10149 field_53930 = new class_10149();

    private class_10149() {
    }
}
