// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class MeasurementProxyStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
