// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseBinderProxy implements IInterface {
    public BaseBinderProxy(IBinder remote, String descriptor) {
    }

    @Override
    public IBinder asBinder() {
        // Null here; a real proxy returns its remote binder.
        return null;
    }

    public Parcel obtainData() {
        return null;
    }

    public Parcel transactForReply(int code, Parcel data) throws RemoteException {
        return null;
    }

    public void transactVoid(int code, Parcel data) throws RemoteException {
    }
}
