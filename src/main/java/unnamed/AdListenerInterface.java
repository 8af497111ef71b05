/*
 * Remote callback contract for one ad request's lifecycle. Most methods report one event for an
 * AdRequestHolder, some with an int code or a zzatp, and onBundle passes only a Bundle. Every
 * method may throw RemoteException because, as an IInterface, calls can cross a process boundary
 * and fail when the other side is gone.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzatp;

public interface AdListenerInterface extends IInterface
{

    void onRequest(AdRequestHolder adRequest, zzatp zzatp) throws RemoteException;

    void onBundle(Bundle bundle) throws RemoteException;

    void onEventCode(AdRequestHolder adRequest, int eventCode) throws RemoteException;

    void onErrorCode(AdRequestHolder adRequest, int errorCode) throws RemoteException;

    void onLoaded(AdRequestHolder adRequest) throws RemoteException;

    void onOpened(AdRequestHolder adRequest) throws RemoteException;

    void onClicked(AdRequestHolder adRequest) throws RemoteException;

    void onLeftApp(AdRequestHolder adRequest) throws RemoteException;

    void onClosed(AdRequestHolder adRequest) throws RemoteException;

    void onImpression(AdRequestHolder adRequest) throws RemoteException;

    void onVideoEnd(AdRequestHolder adRequest) throws RemoteException;

    void onVideoStart(AdRequestHolder adRequest) throws RemoteException;

}
