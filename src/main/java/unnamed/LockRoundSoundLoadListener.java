package unnamed;

import android.media.SoundPool;

import independenceday.lockscreen.photo.LockActivity_Round;

/**
 * Load callback of the activity's key-sound pool. The screen loads no sound, so nothing is done.
 */
public class LockRoundSoundLoadListener implements SoundPool.OnLoadCompleteListener {
	public final LockActivity_Round activity;

	public LockRoundSoundLoadListener(LockActivity_Round activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
	}
}
