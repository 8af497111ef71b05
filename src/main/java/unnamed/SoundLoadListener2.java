package unnamed;

import android.media.SoundPool;

import independenceday.lockscreen.photo.Applock4;

/**
 * Plays a sound of Applock4's SoundPool as soon as it has loaded.
 */
public class SoundLoadListener2 implements SoundPool.OnLoadCompleteListener {
    public final Applock4 activity;

    public SoundLoadListener2(Applock4 activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (status == 0) {
            soundPool.play(sampleId, 1f, 1f, 0, 0, 1f);
        }
    }
}
