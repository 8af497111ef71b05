package unnamed;

import android.media.SoundPool;

import independenceday.lockscreen.photo.New_Face_Theme_Activity;

/**
 * Load callback of the activity's key-sound pool. The screen loads no sound, so nothing is done.
 */
public class FaceThemeSoundLoadListener implements SoundPool.OnLoadCompleteListener {
	public final New_Face_Theme_Activity activity;

	public FaceThemeSoundLoadListener(New_Face_Theme_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
	}
}
