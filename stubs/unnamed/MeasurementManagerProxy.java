// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public class MeasurementManagerProxy {
    public Parcel obtainData() {
        return null;
    }

    public void sendTransaction(int code, Parcel data) throws RemoteException {
    }
}
