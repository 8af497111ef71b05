/*
 * Client side of a Binder interface for building ad loaders. Each method packs its arguments into
 * a parcel and sends them to the remote object under a fixed transaction code, and getAdLoader
 * reads an interface back from the reply. The descriptor string passed to the base class names the
 * remote interface these calls are addressed to. The codes used here (1 to 6 and 10) must match
 * the ones the receiving side dispatches on. The listener setters go through AppUtils.sendBinder
 * with their code, while setTemplateAdListener and setNativeAdOptions build their parcels here.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzadx;

public final class AdLoaderBuilderProxy extends BaseBinderProxy
    implements AdLoaderCore
{

    public AdLoaderBuilderProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    }

    @Override
    public final AdLoaderInterface getAdLoader()
        throws RemoteException
    {
        Object obj;
        // Code 1 sends no arguments beyond what obtainData supplies, and the reply carries one
        // strong binder.
        Parcel parcel = transactForReply(1, obtainData());
        IBinder binder = parcel.readStrongBinder();
        // A null binder yields null. A binder whose local interface already implements
        // AdLoaderInterface lives in this process and is used directly. Any other binder is
        // wrapped in an AdLoaderProxy so that calls go over Binder.
        if (binder == null)
            obj = null;
        else
        if ((obj = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoader")) instanceof AdLoaderInterface)
            obj = (AdLoaderInterface)obj;
        else
            obj = new AdLoaderProxy(binder);
        // The reply is recycled only after the binder has been read from it.
        parcel.recycle();
        return ((AdLoaderInterface) (obj));
    }

    @Override
    public final void setInstallAdListener(RemoteInstallAdListener listener)
        throws RemoteException
    {
        AppUtils.sendBinder(this, listener, 3);
    }

    @Override
    public final void setContentAdListener(RemoteContentAdListener listener)
        throws RemoteException
    {
        AppUtils.sendBinder(this, listener, 4);
    }

    @Override
    public final void setTemplateAdListener(String templateId, RemoteTemplateAdListener templateListener, RemoteClickListener clickListener)
        throws RemoteException
    {
        Parcel parcel = obtainData();
        // The order is the string, then the template listener, then the click listener, and the
        // receiver must read them in that same order.
        parcel.writeString(templateId);
        ParcelHelper.writeBinder(parcel, templateListener);
        ParcelHelper.writeBinder(parcel, clickListener);
        transactVoid(5, parcel);
    }

    @Override
    public final void setNativeAdOptions(zzadx options)
        throws RemoteException
    {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, options);
        transactVoid(6, parcel);
    }

    @Override
    public final void setUnifiedAdListener(RemoteUnifiedAdListener listener)
        throws RemoteException
    {
        AppUtils.sendBinder(this, listener, 10);
    }

    @Override
    public final void setAdListener(RemoteAdListener listener)
        throws RemoteException
    {
        AppUtils.sendBinder(this, listener, 2);
    }
}
