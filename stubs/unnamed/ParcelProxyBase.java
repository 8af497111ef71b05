// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public class ParcelProxyBase {
    public Parcel obtainParcel() {
        return null;
    }

    public void transact(int code, Parcel data) throws RemoteException {
    }

    public void sendTransaction(int code, Parcel data) throws RemoteException {
    }
}
