// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.IBinder;

public class ObjectWrapper implements AdRequestHolder {
    public ObjectWrapper(Object object) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
