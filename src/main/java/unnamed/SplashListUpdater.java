/*
 * Puts the built SplashAppAdapter on Second_Start_Activity's grid and only then sets dataShown, so
 * the flag turns true once the grid holds the adapter.
 */
package unnamed;

import independenceday.lockscreen.photo.Splash_activity.Second_Start_Activity;

public class SplashListUpdater implements Runnable {
	public final Second_Start_Activity activity;
	public final SplashAppAdapter adapter;

	public SplashListUpdater(Second_Start_Activity activity, SplashAppAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void run() {
		activity.appGrid.setAdapter(adapter);
		activity.dataShown = true;
	}
}
