/*
 * Opens the account link from Second_Start_Activity when a network is available, and otherwise
 * shows a short toast.
 */
package independenceday.lockscreen.photo.Splash_activity;

import android.view.View;
import android.widget.Toast;

public class MoreClickListener implements View.OnClickListener {
    public final Second_Start_Activity activity;

    public MoreClickListener(Second_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Checked on each click, so the link works again once a network returns.
        if (activity.isNetworkAvailable()) {
            activity.openAcLink();
        } else {
            Toast.makeText(activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }
}
