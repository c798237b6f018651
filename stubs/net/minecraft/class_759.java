/* Stand-in of the game, not Minecraft itself: HeldItemRenderer (net.minecraft.client.render.item.HeldItemRenderer), only what the mod calls. */
package net.minecraft;

/** HeldItemRenderer: first-person hands and items are not drawn here. */
public class class_759 {
    /** swingArm: moves the arm for a swing; the hand is not drawn here, so nothing moves. */
    protected void method_65816(float swingProgress, float equipProgress, class_4587 matrices, int armX, class_1306 arm) {
    }
}
