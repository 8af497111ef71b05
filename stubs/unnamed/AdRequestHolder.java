// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface AdRequestHolder extends IInterface {
    class Stub {
        public static AdRequestHolder asInterface(IBinder binder) {
            return null;
        }
    }
}
