/*
 * Decodes binder transactions for a native content ad. Each code is answered by calling the
 * matching getter or action on this object cast to ContentAdDelegate. Getters write the
 * no-exception marker and then their value as a string, list, bundle or binder interface, and
 * codes 12 to 14 first read a Bundle argument. Code 13 is the only case that leaves the switch
 * with break, so its boolean result is written by the shared tail after the switch, while every
 * other handled code returns true from inside its case.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class ContentAdStub
        extends BinderStub
        implements NativeAdInterface {

    public ContentAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags)
            throws RemoteException {
        boolean flag;
        switch (code) {
            case 2:
                // Each case casts this to ContentAdDelegate, so a subclass that is not a
                // ContentAdDelegate fails with ClassCastException on any handled code.
                AdRequestHolder icon = ((ContentAdDelegate) this).getIcon();
                reply.writeNoException();
                // The icon goes back as a binder interface rather than as a value, so the caller
                // receives a remote handle to it.
                ParcelHelper.writeInterface(reply, icon);
                return true;
            case 3:
                String headline = ((ContentAdDelegate) this).getHeadline();
                reply.writeNoException();
                reply.writeString(headline);
                return true;
            case 4:
                List mediaList = ((ContentAdDelegate) this).getMediaList();
                reply.writeNoException();
                // writeList uses Parcel's generic value encoding for each element, so every
                // element must be a type that Parcel can write.
                reply.writeList(mediaList);
                return true;
            case 5:
                String advertiser = ((ContentAdDelegate) this).getAdvertiser();
                reply.writeNoException();
                reply.writeString(advertiser);
                return true;
            case 6:
                AdImage adChoices = ((ContentAdDelegate) this).getAdChoices();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, adChoices);
                return true;
            case 7:
                String callToAction = ((ContentAdDelegate) this).getCallToAction();
                reply.writeNoException();
                reply.writeString(callToAction);
                return true;
            case 8:
                String price = ((ContentAdDelegate) this).getPrice();
                reply.writeNoException();
                reply.writeString(price);
                return true;
            case 9:
                Bundle extras = ((ContentAdDelegate) this).getExtras();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, extras);
                return true;
            case 10:
                ContentAdDelegate nativeAdDelegate = (ContentAdDelegate) this;
                // Code 10 calls destroy on the delegate's adapter field directly and writes no
                // return value after the marker.
                nativeAdDelegate.adapter.destroy();
                reply.writeNoException();
                return true;
            case 11:
                VideoController videoController = ((ContentAdDelegate) this).getVideoController();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, videoController);
                return true;
            case 12:
                Bundle bundle = ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ((ContentAdDelegate) this).performClick(bundle);
                reply.writeNoException();
                return true;
            case 13:
                Bundle bundle2 = ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                // flag is assigned only here. Every other path returns before the tail, which is
                // why flag needs no initial value.
                flag = ((ContentAdDelegate) this).recordImpression(bundle2);
                break;
            case 14:
                Bundle bundle3 = ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ((ContentAdDelegate) this).reportTouchEvent(bundle3);
                reply.writeNoException();
                return true;
            case 15:
                AdPlayerInfo adPlayerInfo = ((ContentAdDelegate) this).getPlayerInfo();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, adPlayerInfo);
                return true;
            case 16:
                AdRequestHolder adHolder = ((ContentAdDelegate) this).getAdHolder();
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, adHolder);
                return true;
            case 17:
                // Code 17 reads the adapterClassName field directly rather than calling a getter.
                String adapterName = ((ContentAdDelegate) this).adapterClassName;
                reply.writeNoException();
                reply.writeString(adapterName);
                return true;
            default:
                // Codes with no case, including 1, return false to report the transaction as not
                // handled.
                return false;
        }
        // Reached only from code 13; the marker must come before the boolean to match the order
        // the caller reads the reply.
        reply.writeNoException();
        ParcelHelper.writeBoolean(reply, flag);
        return true;
    }
}
