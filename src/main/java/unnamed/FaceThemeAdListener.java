package unnamed;

import independenceday.lockscreen.photo.New_Face_Theme_Activity;

/**
 * Interstitial callbacks of the lock screen. The ad is shown by a delayed runnable once loaded,
 * so no callback has anything to do.
 */
public class FaceThemeAdListener extends InterstitialAdListener {

	/**
	 * Keeps the no-op base callbacks and adds no behaviour.
	 */
	public FaceThemeAdListener(New_Face_Theme_Activity activity) {
		super(activity);
	}
}
