package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.net.URLEncoder;

/**
 * Reports this install to the more-apps server once, under the app's name, and returns the
 * server's answer (null on failure).
 */
public class MoreAppsFetchTask extends AsyncTask<String, Void, String> {
	public final Context context;

	public MoreAppsFetchTask(Context context) {
		this.context = context;
	}

	@Override
	public String doInBackground(String... appNames) {
		final String[] result = new String[1];
		try {
			// The app name is URL-encoded so spaces or slashes stay inside one path segment.
			String path = "more_apps/" + URLEncoder.encode(appNames[0], "UTF-8");
			DataFetcher.fetch("", path, false, new DataFetcher.Callback() {
				@Override
				public void onSuccess(String body) {
					result[0] = body;
				}

				@Override
				public void onFailure(Exception e) {
				}
			});
		} catch (java.io.UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch does not run in
			// practice.
			e.printStackTrace();
		}
		// Stays null unless onSuccess has set it by this point.
		return result[0];
	}
}
