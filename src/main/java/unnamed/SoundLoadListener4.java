package unnamed;

import android.media.SoundPool;

import independenceday.lockscreen.photo.New_theme2_activty;

/**
 * Plays a sound of New_theme2_activty's SoundPool as soon as it has loaded.
 */
public class SoundLoadListener4 implements SoundPool.OnLoadCompleteListener {
    public final New_theme2_activty activity;

    public SoundLoadListener4(New_theme2_activty activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (status == 0) {
            soundPool.play(sampleId, 1f, 1f, 0, 0, 1f);
        }
    }
}
