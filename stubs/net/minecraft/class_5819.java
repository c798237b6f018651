/* Stand-in of the game, not Minecraft itself: Random (net.minecraft.util.math.random.Random), only what the mod calls. */
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random = new Random();

    public float method_43057() {
        return random.nextFloat();
    }

    public void method_43052(long seed) {
        random.setSeed(seed);
    }
}
