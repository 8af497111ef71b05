/*
 * Sends a bundle and a result callback to a remote service as one binder transaction, as a task
 * built on SettingsStore's task base. sendToRemote writes the bundle, the callback binder and the
 * inherited timestamp into a parcel in that order and transacts with code 32. onFailure instead
 * sends a null result to the callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallTask2
        extends SettingsStore.RemoteTaskBase {
    public final SettingsStore owner;
    public final Bundle extras;
    public final SettingsStore.RemoteCallback callback;

    public RemoteCallTask2(SettingsStore settingsStore, Bundle bundle,
                           final SettingsStore.RemoteCallback remoteCallback) {
        // The qualified super call is needed because RemoteTaskBase is an inner class of
        // SettingsStore, so it requires an enclosing instance.
        settingsStore.super(true);
        owner = settingsStore;
        extras = bundle;
        callback = remoteCallback;
    }

    @Override
    public final void onFailure() {
        this.callback.sendResult(null);
    }

    @Override
    public final void sendToRemote() throws RemoteException {
        RemoteBinderStub proxy = (RemoteBinderStub) owner.service;
        Parcel data = proxy.obtainParcel();
        ParcelWriter.writeParcelable(data, extras);
        ParcelWriter.writeStrongInterface(data, callback);
        // The remote side reads these three values in the same order they are written here.
        data.writeLong(timestamp);
        proxy.transact(32, data);
    }
}
