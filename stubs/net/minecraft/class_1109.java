/* Stand-in of the game, not Minecraft itself: PositionedSoundInstance (net.minecraft.client.sound.PositionedSoundInstance), only what the mod calls. */
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_3414 sound;
    private final class_3419 category;
    private final float volume;
    private final float pitch;

    public class_1109(class_3414 sound, class_3419 category, float volume, float pitch) {
        this.sound = sound;
        this.category = category;
        this.volume = volume;
        this.pitch = pitch;
    }

    public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) {
        return new class_1109(sound.comp_349(), class_3419.MASTER, 0.25F, pitch);
    }

    @Override
    public class_3414 getSound() {
        return sound;
    }
}
