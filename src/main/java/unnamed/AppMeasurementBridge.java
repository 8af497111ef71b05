/*
 * Hands the ads SDK's measurement to a measurement manager loaded from a remote module. initialize
 * loads AdFlags, turns measurement on when either of two flags is true, and builds a
 * MeasurementHolder from a settings bundle. It then wraps that holder in a new bridge and sends
 * the bridge in transaction 1. getAppInstanceId answers by calling fetchAppInstanceId on the
 * holder's measurement.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbah;

import java.util.concurrent.atomic.AtomicBoolean;

@Stable
public final class AppMeasurementBridge extends MeasurementProxyStub {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public final MeasurementHolder delegate;

    public AppMeasurementBridge(MeasurementHolder holder) {
        this.delegate = holder;
    }

    public static final void initialize(Context context, String str) {
        AdFlags.initialize(context);
        boolean measurementEnabled = false;
        boolean primaryEnabled = AdsRegistry.instance.flags.getValue(AdFlags.primaryMeasurementFlag).booleanValue();
        // The secondary flag is read only when the primary one is false.
        if (primaryEnabled || AdsRegistry.instance.flags.getValue(AdFlags.secondaryMeasurementFlag).booleanValue()) {
            measurementEnabled = true;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("measurementEnabled", measurementEnabled);
        MeasurementHolder holder = SettingsStore.create(context, "Ads", "am", str, bundle).holder;
        try {
            MeasurementManagerProxy proxy = (MeasurementManagerProxy) (MeasurementManager) BitmapUtils.loadRemoteCreator(context,
                    "com.google.android.gms.ads.measurement.DynamiteMeasurementManager",
                    MeasurementManagerStub::asInterface);
            Parcel data = proxy.obtainData();
            ParcelHelper.writeInterface(data, new AppMeasurementBridge(holder));
            proxy.sendTransaction(1, data);
        } catch (zzbah | NullPointerException | RemoteException e) {
            BitmapUtils.reportError("#007 Could not call remote method.", e);
        }
    }

    public final String getAppInstanceId() throws RemoteException {
        return this.delegate.measurement.fetchAppInstanceId();
    }
}
