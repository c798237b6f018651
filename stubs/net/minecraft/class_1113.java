/* Stand-in of the game, not Minecraft itself: SoundInstance (net.minecraft.client.sound.SoundInstance), only what the mod calls. */
package net.minecraft;

public interface class_1113 {
    class_3414 getSound();
}
