/*
 * Launches WhatsAppFakeMainActivity from the start button of Second_Start_Activity.
 */
package independenceday.lockscreen.photo.Splash_activity;

import android.content.Intent;
import android.view.View;

import independenceday.lockscreen.photo.WhatsAppFakeMainActivity;

public class StartClickListener implements View.OnClickListener {
    public final Second_Start_Activity activity;

    public StartClickListener(Second_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before the launch; the field is static, so the true value outlives this activity
        // instance.
        Second_Start_Activity.isStartBtnClick = true;
        Intent intent = new Intent(activity, WhatsAppFakeMainActivity.class);
        activity.startActivity(intent);
    }
}
