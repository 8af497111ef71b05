// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy {
    public Parcel obtainRequest() {
        return null;
    }

    public void transactVoid(int code, Parcel data) throws RemoteException {
    }
}
