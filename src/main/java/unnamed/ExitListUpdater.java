/*
 * A runnable that sets the given exit-app adapter on the activity's grid, then sets dataShown to
 * true.
 */
package unnamed;

import independenceday.lockscreen.photo.Splash_activity.BackActivity;

public class ExitListUpdater implements Runnable {
	public final BackActivity activity;
	public final ExitAppAdapter adapter;

	public ExitListUpdater(BackActivity activity, ExitAppAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void run() {
		activity.appGrid.setAdapter(adapter);
		activity.dataShown = true;
	}
}
