/*
 * Volume and mute settings shared across threads. Every instance accessor is synchronized on the
 * instance, so a value written on one thread is seen by others. A negative volume stands for no
 * volume set, in which case getVolume reports 1.0. getSystemVolume reads the device's music stream
 * level instead of the stored value.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

@Stable
public final class VolumeState
{


    public final synchronized boolean hasVolume()
    {
        return volume >= 0.0F;
    }

    public final synchronized float getVolume()
    {
        // hasVolume takes the same monitor again, which Java's reentrant locks allow. For example,
        // after setVolume(-1) this returns 1.0.
        if(hasVolume())
            return volume;
        else
            return 1.0F;
    }

    public final synchronized boolean isMuted()
    {
        return muted;
    }

    /**
     * Returns the music stream's volume as a fraction, e.g. 5 of 15 gives 0.33. Returns 0 if there is no
     * audio service or the maximum is 0.
     */
    public static float getSystemVolume(Context context)
    {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        if(audioManager == null)
            return 0.0F;
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if(maxVolume == 0)
            return 0.0F;
        else
            return (float)currentVolume / (float)maxVolume;
    }

    public final synchronized void setMuted(boolean flag)
    {
        muted = flag;
    }

    public final synchronized void setVolume(float f)
    {
        volume = f;
    }

    public boolean muted;
    public float volume;

    public VolumeState()
    {
        muted = false;
        // Starts unmuted at full volume, so hasVolume stays true until a negative value is set.
        volume = 1.0F;
    }
}
