/*
 * Binder interface that exposes a native ad's assets, such as headline, call to action,
 * advertiser, price, images, icon and media list, along with its ad-choices and video controller;
 * each getter may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NativeAdInterface extends IInterface {
    AdChoices getAdChoices() throws RemoteException;
    VideoController getVideoController() throws RemoteException;

    NativeImage getImages() throws RemoteException;
    String getHeadline() throws RemoteException;
    String getCallToAction() throws RemoteException;
    String getAdvertiser() throws RemoteException;
    List getMediaList() throws RemoteException;
    String getPrice() throws RemoteException;
    ObjectWrapper getIcon() throws RemoteException;
}
