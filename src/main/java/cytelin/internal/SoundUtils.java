/*
 * Plays a sound bundled under the mod's sounds resource folder at a linear volume and returns the
 * started clip, or null if loading, opening or setting the gain throws.
 */
package cytelin.internal;

import java.io.BufferedInputStream;
import java.io.InputStream;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

public class SoundUtils
{

    public static Clip playSound(String sound, float volume)
    {
        try
        {
            Clip clip = AudioSystem.getClip();
            InputStream audiosrc = SoundUtils.class.getResourceAsStream("/assets/cytelin/sounds/" + sound);
            clip.open(AudioSystem.getAudioInputStream(new BufferedInputStream(audiosrc)));
            FloatControl volumeControl = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
            // Converts linear volume to decibels: 1.0 gives 0 dB and 0.5 about -6 dB. A volume of
            // 0 gives negative infinity, which setValue rejects, so the call ends in the catch.
            float dB = (float) (20.0 * Math.log10(volume));
            volumeControl.setValue(dB);
            clip.start();
            return clip;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

}
