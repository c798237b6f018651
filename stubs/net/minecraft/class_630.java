/* Stand-in of the game, not Minecraft itself: ModelPart (net.minecraft.client.model.ModelPart), only what the mod calls. */
package net.minecraft;

/** ModelPart: pivot and rotation of one model part. */
public class class_630 {
    /** pivotX. */
    public float field_3657;
    /** pivotY. */
    public float field_3656;
    /** pivotZ. */
    public float field_3655;
    /** pitch. */
    public float field_3654;
    /** yaw. */
    public float field_3675;
    /** roll. */
    public float field_3674;
}
