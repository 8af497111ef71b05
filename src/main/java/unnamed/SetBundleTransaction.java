/*
 * Remote task that sends a Bundle and a timestamp to the settings service as transaction 8.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class SetBundleTransaction
    extends SettingsStore.RemoteTaskBase
{

    public SetBundleTransaction(SettingsStore settingsStore, Bundle bundle)
    {
        // Qualified super call: the base class is an inner class of SettingsStore and needs its
        // outer instance.
        settingsStore.super(true);
        store = settingsStore;
        this.bundle = bundle;
    }

    @Override
    public final void execute()
        throws RemoteException
    {
        ParcelProxyBase proxy = (RemoteBinderStub) store.service;
        Parcel parcel = proxy.obtainParcel();
        // The bundle is written before the inherited timestamp, and the receiver must read them in
        // that order.
        ParcelWriter.writeBundle(parcel, bundle);
        parcel.writeLong(timestamp);
        proxy.sendTransaction(8, parcel);
    }

    public final SettingsStore store;
    public final Bundle bundle;
}
