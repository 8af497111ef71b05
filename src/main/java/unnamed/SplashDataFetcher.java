/*
 * Fetches the list under "splash_43/" plus AppConfig.splashName for Second_Start_Activity. On
 * success it caches the body under "splash1_json", records the time and then reloads the grid. A
 * failure changes nothing.
 */
package unnamed;

import independenceday.lockscreen.photo.Splash_activity.Second_Start_Activity;

public class SplashDataFetcher implements Runnable {
	public final Second_Start_Activity activity;

	public SplashDataFetcher(Second_Start_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The same list as MainActivity's, cached under the same key and time.
		DataFetcher.fetch("", AppUtils.newBuilder("splash_43/").append(AppConfig.splashName).toString(), false, new DataFetcher.Callback() {
			@Override
			public void onSuccess(String body) {
				activity.preferences.putString("splash1_json", body);
				activity.saveSplashTime();
				activity.loadSplashData();
			}

			@Override
			public void onFailure(Exception e) {
			}
		});
	}
}
