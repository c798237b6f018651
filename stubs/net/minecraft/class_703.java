/* Stand-in of the game, not Minecraft itself: Particle (net.minecraft.client.particle.Particle), only what the mod calls. */
package net.minecraft;

/** Particle: its effect and how many ticks it lives (where it is isn't kept: it is not drawn). */
public class class_703 {
    public final String effect;
    final int maxAge;
    int age;

    public class_703(String effect, int maxAge) {
        this.effect = effect;
        this.maxAge = maxAge;
    }
}
