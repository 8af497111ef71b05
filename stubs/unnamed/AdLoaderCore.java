// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
// The native ad loader's builder, as the app and AdLoaderBuilderProxy (an unused SDK copy) use it.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzadx;

public interface AdLoaderCore {

    AdLoaderInterface getAdLoader() throws RemoteException;

    void setContentAdListener(RemoteContentAdListener listener) throws RemoteException;

    void setNativeAdOptions(zzadx options) throws RemoteException;

    void setAdListener(RemoteAdListener listener) throws RemoteException;

    // Stand-in members: only the unused SDK copy AdLoaderBuilderProxy implements these.
    void setInstallAdListener(RemoteInstallAdListener listener) throws RemoteException;

    void setUnifiedAdListener(RemoteUnifiedAdListener listener) throws RemoteException;

    void setTemplateAdListener(String templateId, RemoteTemplateAdListener templateListener,
                               RemoteClickListener clickListener) throws RemoteException;
}
