package unnamed;

import android.content.Context;
import android.media.AudioManager;

@Stable
public final class VolumeState
{


    /**
     * A negative volume counts as unset, and getVolume then returns 1.
     */
    public final synchronized boolean hasVolume()
    {
        return volume >= 0.0F;
    }

    public final synchronized float getVolume()
    {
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
     * Returns stream 3's volume as a fraction, e.g. 5 of 15 gives 0.33. Returns 0 if there is no
     * audio service or the maximum is 0.
     */
    public static float getSystemVolume(Context context)
    {
        AudioManager audioManager = (AudioManager)context.getSystemService("audio");
        if(audioManager == null)
            return 0.0F;
        int i = audioManager.getStreamMaxVolume(3);
        int j = audioManager.getStreamVolume(3);
        if(i == 0)
            return 0.0F;
        else
            return (float)j / (float)i;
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
        volume = 1.0F;
    }
}
