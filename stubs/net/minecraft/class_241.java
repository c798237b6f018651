/* Stand-in of the game, not Minecraft itself: Vec2f (net.minecraft.util.math.Vec2f), only what the mod calls. */
package net.minecraft;

public class class_241 {
    public final float field_1343;
    public final float field_1342;

    public class_241(float x, float y) {
        this.field_1343 = x;
        this.field_1342 = y;
    }
}
