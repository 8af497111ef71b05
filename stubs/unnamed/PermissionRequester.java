// The support library's permission request under a renamed name: hands on to ActivityCompat.
package unnamed;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class PermissionRequester {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
