/*
 * Sets a built ExitAppAdapter on MainActivity's recyclerView. run has no other effect, and the
 * object keeps only the two references it is given.
 */
package unnamed;

import independenceday.lockscreen.photo.MainActivity;

public class UpdateAppsRunnable implements Runnable {
	public final MainActivity activity;
	public final ExitAppAdapter adapter;

	public UpdateAppsRunnable(MainActivity activity, ExitAppAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void run() {
		activity.recyclerView.setAdapter(adapter);
	}
}
