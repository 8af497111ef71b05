package unnamed;

import independenceday.lockscreen.photo.Splash_activity.BackActivity;

/**
 * Fetches the exit-screen app list. Only a successful fetch stores the body under exit_json,
 * records the fetch time and reloads the list; a failure changes nothing.
 */
public class ExitDataFetcher implements Runnable {
	public final BackActivity activity;

	public ExitDataFetcher(BackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The exit list is cached apart from the start list, with its own time.
		DataFetcher.fetch("", AppUtils.newBuilder("exit_43/").append(AppConfig.splashName).toString(), false, new DataFetcher.Callback() {
			@Override
			public void onSuccess(String body) {
				activity.preferences.putString("exit_json", body);
				activity.saveExitTime();
				activity.loadJsonData();
			}

			@Override
			public void onFailure(Exception e) {
			}
		});
	}
}
