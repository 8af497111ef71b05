/*
 * Sends one call to the remote service held by a SettingsStore. execute writes the descriptor, the
 * method name and the listener binder into a request parcel and sends it as a void transaction,
 * while onError reports null to the listener instead.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallTask extends SettingsStore.RemoteTaskBase {
    public final String descriptor;
    public final SettingsStore.RemoteCallback listener;
    public final String methodName;
    public final SettingsStore outer;

    public RemoteCallTask(SettingsStore store, String descriptor, String methodName, SettingsStore.RemoteCallback listener) {
        // The qualified super call binds this inner-class base to the given store.
        store.super(true);
        this.outer = store;
        this.descriptor = descriptor;
        this.methodName = methodName;
        this.listener = listener;
    }

    @Override
    public final void execute() throws RemoteException {
        RemoteProxy proxy = (RemoteClient) this.outer.service;
        Parcel parcel = proxy.obtainRequest();
        parcel.writeString(this.descriptor);
        parcel.writeString(this.methodName);
        ParcelCodec.writeBinder(parcel, this.listener);
        // transaction code 10 on the remote service
        proxy.transactVoid(10, parcel);
    }

    @Override
    public final void onError() {
        this.listener.onResult(null);
    }
}
