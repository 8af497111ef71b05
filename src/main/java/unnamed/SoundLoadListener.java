package unnamed;

import android.app.Activity;
import android.media.SoundPool;

/**
 * Load callback of a lock screen's key-sound pool. The screens load no sound, so nothing is done.
 */
public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	/**
	 * Held for the owning screen; the empty callback below never reads it.
	 */
	public final Activity activity;

	public SoundLoadListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
	}
}
