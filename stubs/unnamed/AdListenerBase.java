// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.gms.internal.ads.zzatp;

public abstract class AdListenerBase {
    public abstract void onAdLoaded() throws RemoteException;

    public abstract void onAdOpened() throws RemoteException;

    public abstract void onAdClosed() throws RemoteException;

    public abstract void onAdLeftApplication() throws RemoteException;

    public abstract void onAdClicked() throws RemoteException;

    public abstract void onAdRequestResult(AdRequestResult result) throws RemoteException;

    public abstract void onAdFailed(int errorCode) throws RemoteException;

    public abstract void onAdImpression() throws RemoteException;

    public abstract void onVideoStarted() throws RemoteException;

    public abstract void onVideoEnded() throws RemoteException;

    public abstract void onVideoPaused() throws RemoteException;

    public abstract void onAdShown() throws RemoteException;

    public abstract void onAdDismissed() throws RemoteException;

    public abstract void onRewardReceived(RewardData reward) throws RemoteException;

    public abstract void onAdMetadata(zzatp metadata) throws RemoteException;

    public abstract void onAppEvent(String name, String info) throws RemoteException;

    public abstract void onAdSourceFailed(AdSourceInfo info, String error) throws RemoteException;

    public abstract void onAdState(Bundle bundle) throws RemoteException;

    public abstract void onAdClosedCode(int code) throws RemoteException;

    public abstract void onAdStatus(String message) throws RemoteException;
}
