/*
 * Puts a loaded native content ad into the main screen's fl_adplaceholder frame: it inflates
 * ad_content as a NativeContentAdView, lets bindNativeAd fill it, then swaps it in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import independenceday.lockscreen.photo.R;
import independenceday.lockscreen.photo.WhatsAppFakeMainActivity;

/**
 * Receives the main screen's native content ad and shows it in the ad frame.
 */
public class ContentAdListener {
	public final WhatsAppFakeMainActivity activity;

	public ContentAdListener(WhatsAppFakeMainActivity activity) {
		this.activity = activity;
	}

	public void onContentAdLoaded(NativeContentAd nativeAd) {
		FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
		NativeContentAdView adView = (NativeContentAdView) LayoutInflater.from(activity)
				.inflate(R.layout.ad_content, frameLayout, false);
		WhatsAppFakeMainActivity.bindNativeAd(activity, nativeAd, adView);
		// The frame is cleared first so that a later ad replaces the previous one instead of
		// stacking next to it.
		frameLayout.removeAllViews();
		frameLayout.addView(adView);
	}
}
