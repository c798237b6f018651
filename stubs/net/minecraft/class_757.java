/* Stand-in of the game, not Minecraft itself: GameRenderer (net.minecraft.client.render.GameRenderer), only what the mod calls. */
package net.minecraft;

/** GameRenderer: its camera, zoom and far plane; rendering itself is not rebuilt. */
public class class_757 {
    private final class_4184 field_18765 = new class_4184();
    private float field_4005 = 1.0F;
    private float field_3988;
    private float field_4004;
    private float field_4025 = 12 * 16;

    /** getCamera. */
    public class_4184 method_19418() {
        return field_18765;
    }

    /** getFarPlaneDistance: four times the view distance in blocks. */
    public float method_32796() {
        return field_4025 * 4.0F;
    }
}
