package unnamed;

import independenceday.lockscreen.photo.WhatsAppFakeMainActivity;

/**
 * Ad listener of the main screen's native ad loader: a failed load hides the empty ad frame.
 */
public class UnifiedAdListener extends ActivityLifecycleCallbacks {
	public final WhatsAppFakeMainActivity activity;

	public UnifiedAdListener(WhatsAppFakeMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// GONE rather than INVISIBLE, so the empty frame takes no layout space. The error code is
		// not read.
		activity.findViewById(independenceday.lockscreen.photo.R.id.fl_adplaceholder)
				.setVisibility(android.view.View.GONE);
	}
}
