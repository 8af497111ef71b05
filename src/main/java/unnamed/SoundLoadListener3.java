package unnamed;

import android.media.SoundPool;

import independenceday.lockscreen.photo.LockActivity_WithoutRound;

/**
 * Load callback of the activity's key-sound pool. The screen loads no sound, so nothing is done.
 */
public class SoundLoadListener3 implements SoundPool.OnLoadCompleteListener {
	public final LockActivity_WithoutRound activity;

	public SoundLoadListener3(LockActivity_WithoutRound activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
	}
}
