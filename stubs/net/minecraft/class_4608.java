/* Stand-in of the game, not Minecraft itself: OverlayTexture (net.minecraft.client.render.OverlayTexture), only what the mod calls. */
package net.minecraft;

/** OverlayTexture. */
public class class_4608 {
    /** DEFAULT_UV: u 0, v 10. */
    public static final int field_21444 = 10 << 16;
}
