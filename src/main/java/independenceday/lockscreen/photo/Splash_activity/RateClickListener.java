/*
 * Sends clicks on the rate button to Second_Start_Activity.openRateLink, which opens the store
 * link without a network check.
 */
package independenceday.lockscreen.photo.Splash_activity;

import android.view.View;

public class RateClickListener implements View.OnClickListener {
    public final Second_Start_Activity activity;

    public RateClickListener(Second_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openRateLink();
    }
}
