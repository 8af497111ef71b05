/*
 * Shares the banner through Second_Start_Activity, and on Android 6.0 and above asks for storage
 * read access first.
 */
package independenceday.lockscreen.photo.Splash_activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

public class ShareClickListener implements View.OnClickListener {
    public final Second_Start_Activity activity;

    public ShareClickListener(Second_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                activity.shareImage();
            } else if (activity.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                final String[] requestedPermission = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE};
                // Uses request code 100, unlike the 10 used in Second_Start_Activity. This path
                // only asks for access and does not call shareImage.
                activity.requestPermissions(requestedPermission, 100);
            }
        } else {
            // Below Android 6.0, permissions are granted at install, so sharing starts at once.
            activity.shareImage();
        }
    }
}
