/*
 * Renders a loaded native ad into the activity's ad container when the ad SDK reports a load, and
 * ignores every other callback. onAdLoaded inflates the ad_unit layout, adds it to the container,
 * fills its text, icon, media and AdChoices views from the activity's native ad, then registers
 * those views for interaction. The ad passed to the callback is not used; every field is read
 * through Second_Start_Activity.getNativeAd, so that must return the loaded ad when this runs.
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
import com.facebook.ads.NativeAdListener;

import independenceday.lockscreen.photo.R;
import independenceday.lockscreen.photo.Splash_activity.Second_Start_Activity;

import java.util.ArrayList;
import java.util.List;

public class NativeAdViewListener implements NativeAdListener {

    public final Second_Start_Activity activity;

    public NativeAdViewListener(Second_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The container is looked up again on each load and stored on the activity, and each call
        // appends another inflated unit without removing earlier ones.
        activity.nativeAdContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Passing the container with attachToRoot false gives the inflated view layout params for
        // that container, while the view itself is added on the next line.
        LinearLayout adView = (LinearLayout) inflater.inflate(
                R.layout.ad_unit,
                activity.nativeAdContainer,
                false
        );
        activity.nativeAdContainer.addView(adView);
        // Add the AdChoicesView
        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, Second_Start_Activity.getNativeAd(activity), true);
        // Index 0 places the AdChoices icon first in its container.
        adChoicesContainer.addView(adChoicesView, 0);
        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdTitle.setText(Second_Start_Activity.getNativeAd(activity).getAdvertiserName());
        nativeAdBody.setText(Second_Start_Activity.getNativeAd(activity).getAdBodyText());
        nativeAdSocialContext.setText(Second_Start_Activity.getNativeAd(activity).getAdSocialContext());
        // INVISIBLE, not GONE, keeps the button's space in the layout when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(
                Second_Start_Activity.getNativeAd(activity).hasCallToAction() ? View.VISIBLE : View.INVISIBLE
        );
        nativeAdCallToAction.setText(Second_Start_Activity.getNativeAd(activity).getAdCallToAction());
        sponsoredLabel.setText(Second_Start_Activity.getNativeAd(activity).getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        Second_Start_Activity.getNativeAd(activity).registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews
        );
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

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load leaves the container unchanged.
    }
}
