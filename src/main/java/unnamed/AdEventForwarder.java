/*
 * Relays ad lifecycle callbacks from the base listener to an AdEventListener, tagging each with
 * the same ad reference. Eight events are forwarded: loaded, opened, closed, left application,
 * clicked, request result, failed and impression. Each forwarding call builds a fresh
 * WrappedObject around adReference, so the listener never receives the same wrapper twice. The
 * video, reward, metadata, app-event, source-failure, state and status callbacks have empty
 * bodies, so those events stop here. When listener is null, every event is dropped.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzatp;

public final class AdEventForwarder extends AdListenerBase {
    /**
     * May be null; each forwarding method checks it first, so a forwarder built without a listener
     * does nothing.
     */
    public final AdEventListener listener;
    /**
     * Shared by every forwarded event; it is wrapped anew on each call, not once in the
     * constructor.
     */
    public final AdReference adReference;

    public AdEventForwarder(AdReference adReference, AdEventListener listener) {
        this.adReference = adReference;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        if (this.listener != null) {
            this.listener.onAdLoaded(new WrappedObject<>(this.adReference));
        }
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        if (this.listener != null) {
            this.listener.onAdOpened(new WrappedObject<>(this.adReference));
        }
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        if (this.listener != null) {
            this.listener.onAdClosed(new WrappedObject<>(this.adReference));
        }
    }

    @Override
    public final void onAdLeftApplication() throws RemoteException {
        if (this.listener != null) {
            this.listener.onAdLeftApplication(new WrappedObject<>(this.adReference));
        }
    }

    @Override
    public final void onAdClicked() throws RemoteException {
        if (this.listener != null) {
            this.listener.onAdClicked(new WrappedObject<>(this.adReference));
        }
    }

    @Override
    public final void onAdRequestResult(AdRequestResult requestInfo) throws RemoteException {
        if (this.listener != null) {
            // Rebuilds the result as a zzatp from its type and payload, so the listener receives
            // that type instead of AdRequestResult. requestInfo is read only when a listener is
            // present, and it must be non-null then.
            this.listener.onAdRequestResult(new WrappedObject<>(this.adReference), new zzatp(requestInfo.getType(), requestInfo.getPayload()));
        }
    }

    @Override
    public final void onAdFailed(int errorCode) throws RemoteException {
        if (this.listener != null) {
            // The error code is passed through unchanged, next to the wrapped reference.
            this.listener.onAdFailed(new WrappedObject<>(this.adReference), errorCode);
        }
    }

    @Override
    public final void onAdImpression() throws RemoteException {
        if (this.listener != null) {
            this.listener.onAdImpression(new WrappedObject<>(this.adReference));
        }
    }

    @Override
    public final void onVideoStarted() throws RemoteException {
    }

    @Override
    public final void onVideoEnded() throws RemoteException {
    }

    @Override
    public final void onVideoPaused() throws RemoteException {
    }

    @Override
    public final void onAdShown() throws RemoteException {
    }

    @Override
    public final void onAdDismissed() throws RemoteException {
    }

    @Override
    public final void onRewardReceived(RewardData item) throws RemoteException {
    }

    @Override
    public final void onAdMetadata(zzatp bundle) throws RemoteException {
    }

    @Override
    public final void onAppEvent(String name, String info) throws RemoteException {
    }

    @Override
    public final void onAdSourceFailed(AdSourceInfo info, String errorString) throws RemoteException {
    }

    @Override
    public final void onAdState(Bundle bundle) throws RemoteException {
    }

    @Override
    public final void onAdClosedCode(int returnCode) throws RemoteException {
    }

    @Override
    public final void onAdStatus(String message) throws RemoteException {
    }
}
