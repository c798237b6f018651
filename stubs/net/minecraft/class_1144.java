/* Stand-in of the game, not Minecraft itself: SoundManager (net.minecraft.client.sound.SoundManager), only what the mod calls. */
package net.minecraft;

/** Plays sounds by printing them; there is no sound device here. */
public class class_1144 {
    public void method_4873(class_1113 sound) {
        System.out.println("[sound] " + sound.getSound());
    }
}
