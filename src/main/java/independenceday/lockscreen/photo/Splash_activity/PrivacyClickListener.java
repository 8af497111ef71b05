/*
 * Opens WebActivity from Second_Start_Activity on click, or shows a short toast when no network is
 * available.
 */
package independenceday.lockscreen.photo.Splash_activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public class PrivacyClickListener implements View.OnClickListener {
    public final Second_Start_Activity activity;

    public PrivacyClickListener(Second_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkAvailable()) {
            // The intent is built on the application context but started by the activity, so no
            // new-task flag is needed.
            activity.startActivity(new Intent(activity.getApplicationContext(), WebActivity.class));
        } else {
            Toast.makeText(activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }
}
