/*
 * Native ad listener for Exit_Activity. Only onAdLoaded acts: it takes the ad from the activity,
 * inflates ad_unit into the activity's container, copies the ad's texts into the views and
 * registers the view for clicks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import independenceday.lockscreen.photo.R;
import independenceday.lockscreen.photo.Splash_activity.Exit_Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The exit screen's twin of NativeAdViewListener: fills the native ad container once the ad has
 * loaded; a failed load leaves the container as it is.
 */
public class ExitNativeAdListener implements NativeAdListener {

    public final Exit_Activity activity;

    public ExitNativeAdListener(Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad that gets bound comes from the activity, not from the callback's Ad argument.
        NativeAd nativeAd = Exit_Activity.getNativeAd(activity);
        // Inflated with attachToRoot false so the container supplies the layout parameters; the
        // view is added on the next line, and each call adds one more ad view.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(
                R.layout.ad_unit, activity.nativeAdContainer, false);
        activity.nativeAdContainer.addView(adView);
        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
        // Index 0 puts the AdChoices view before any child the choices container already has.
        adChoicesContainer.addView(new AdChoicesView(activity, nativeAd, true), 0);
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout. Its text is set in any case.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and button are passed as clickable views; the media and icon views go to
        // registerViewForInteraction as their own arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    /**
     * Errors are ignored, so nothing is added to the container.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }
}
