package unnamed;

import android.app.Activity;
import android.media.SoundPool;

import applock.suport.act.AppLockActivity;
import independenceday.lockscreen.photo.Applock2;
import independenceday.lockscreen.photo.Applock3;
import independenceday.lockscreen.photo.new_theme_activity;

/**
 * Load callback of a lock screen's key-sound pool. The screens load no sound, so nothing is done.
 */
public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	public final Activity activity;

	public SoundLoadListener(AppLockActivity activity) {
		this.activity = activity;
	}

	public SoundLoadListener(Applock2 activity) {
		this.activity = activity;
	}

	public SoundLoadListener(Applock3 activity) {
		this.activity = activity;
	}

	public SoundLoadListener(new_theme_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
	}
}
