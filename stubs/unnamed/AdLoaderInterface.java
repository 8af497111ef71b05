// Stand-in for a Google Mobile Ads SDK internal type: the loader that AdLoader hands a load to, and what
// the unused library copies in unnamed/ call.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.internal.ads.zzxx;

public interface AdLoaderInterface extends IInterface {
    void loadAd(zzxx request) throws RemoteException;

    void loadAds(zzxx request, int count) throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    String getCurrentAdapterClassName() throws RemoteException;

    boolean isLoading() throws RemoteException;
}
