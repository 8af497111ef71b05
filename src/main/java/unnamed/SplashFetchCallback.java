package unnamed;

import independenceday.lockscreen.photo.MainActivity;

/**
 * Callback of MainActivity's splash-list fetch, reached through the FetchSplashRunnable that holds
 * the activity.
 */
public class SplashFetchCallback implements DataFetcher.Callback {
	public final FetchSplashRunnable runnable;

	public SplashFetchCallback(FetchSplashRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onSuccess(String body) {
		// Caches the list under the key and time the start screens read, then shows it.
		MainActivity activity = runnable.activity;
		MainActivity.getAppPreferences(activity).putString("splash1_json", body);
		activity.saveSplashTime();
		MainActivity.runSplashCheck(activity);
	}

	@Override
	public void onFailure(Exception e) {
		// Nothing is cached, so the grid keeps what it shows.
	}
}
