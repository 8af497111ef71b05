// The support library's permission check under a renamed name: hands on to ContextCompat.
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class lf {

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
