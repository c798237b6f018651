/* Stand-in of the game, not Minecraft itself: PositionedSoundInstance (net.minecraft.client.sound.PositionedSoundInstance), only what the mod calls. */
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_3414 sound;

    private class_1109(class_3414 sound) {
        this.sound = sound;
    }

    /** master(sound, pitch): a sound played where the listener is; only the sound is kept (nothing is played). */
    public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) {
        return new class_1109(sound.comp_349());
    }

    @Override
    public class_3414 getSound() {
        return sound;
    }
}
