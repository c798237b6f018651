/* Stand-in of the game, not Minecraft itself: VertexFormats (net.minecraft.client.render.VertexFormats), only what the mod calls. */
package net.minecraft;

/** VertexFormats. */
public final class class_290 {
    /** POSITION_TEXTURE_COLOR. */
    public static final class_293 field_1575 = new class_293("position_texture_color");
    /** POSITION_COLOR. */
    public static final class_293 field_1576 = new class_293("position_color");
    /** BLIT_SCREEN. */
    public static final class_293 field_29336 = new class_293("blit_screen");
    /** POSITION_COLOR_TEXTURE_OVERLAY_LIGHT_NORMAL (the entity layers' format). */
    public static final class_293 field_1580 = new class_293("position_color_texture_overlay_light_normal");
}
