/* Stand-in of the game, not Minecraft itself: LimbAnimator (net.minecraft.entity.LimbAnimator), only what the mod calls. */
package net.minecraft;

/** How fast the limbs swing. */
public class class_8080 {
    private float prevSpeed;
    private float speed;

    public void method_48567(float speed) {
        this.speed = speed;
    }

    public float method_48570(float delta) {
        return class_3532.method_16439(delta, prevSpeed, speed);
    }

    void tick() {
        prevSpeed = speed;
    }
}
