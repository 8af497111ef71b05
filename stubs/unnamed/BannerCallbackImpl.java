// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.RemoteException;

public abstract class BannerCallbackImpl extends BannerCallbackStub {
    public abstract void onSuccess(AdRequestHolder holder) throws RemoteException;

    public abstract void onFailure(String message) throws RemoteException;
}
