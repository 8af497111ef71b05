/*
 * Server side of a Binder interface for a native custom template ad. dispatchTransaction decodes
 * each incoming call by its code, runs it on this object and writes the reply. Every case casts
 * this object to NativeCustomTemplateAdImpl, so concrete instances must be that subclass.
 * asInterface is the client-side entry point and returns either the local object or a proxy for a
 * remote one.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class NativeCustomTemplateAdStub extends BinderStub
    implements NativeCustomTemplateAdInterface
{

    public NativeCustomTemplateAdStub()
    {
        super("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    public static NativeCustomTemplateAdInterface asInterface(IBinder iBinder)
    {
        NativeCustomTemplateAdInterface ad;
        // A null binder gives null. A binder whose local interface is already a
        // NativeCustomTemplateAdInterface comes from this process and is returned as is. Any other
        // binder gets a NativeCustomTemplateAdProxy that forwards the calls.
        if(iBinder == null)
        {
            ad = null;
        } else
        {
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            if(iInterface instanceof NativeCustomTemplateAdInterface)
                ad = (NativeCustomTemplateAdInterface)iInterface;
            else
                return new NativeCustomTemplateAdProxy(iBinder);
        }
        return ad;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags)
        throws RemoteException
    {
        // Each case reads its arguments from parcel in order and calls the implementation. It then
        // writes writeNoException before any result, so the caller can check the status first. The
        // codes must match the ones the proxy sends.
        switch(code)
        {
        default:
            // Unknown codes return false; every handled code ends at return true.
            return false;

        // Codes 1 and 2 look up a text or image asset by the name read from the request, and the
        // image goes back as a binder.
        case 1:
            java.lang.String textName = parcel.readString();
            java.lang.String text = ((NativeCustomTemplateAdImpl)this).getTextAsset(textName);
            reply.writeNoException();
            reply.writeString(text);
            break;

        case 2:
            java.lang.String imageName = parcel.readString();
            AdImage image = ((NativeCustomTemplateAdImpl)this).getImageAsset(imageName);
            reply.writeNoException();
            ParcelHelper.writeBinder(reply, image);
            break;

        // Code 3 returns all asset names as a string list, and code 4 returns the template id.
        case 3:
            List<String> list = ((NativeCustomTemplateAdImpl)this).getAssetNames();
            reply.writeNoException();
            reply.writeStringList(list);
            break;

        case 4:
            java.lang.String templateId = ((NativeCustomTemplateAdImpl)this).getTemplateId();
            reply.writeNoException();
            reply.writeString(templateId);
            break;

        // Codes 5, 6 and 8 forward a click on the named asset, an impression and destroy to the
        // engine, and reply with status only.
        case 5:
            java.lang.String clickedName = parcel.readString();
            ((NativeCustomTemplateAdImpl)this).engine.performClick(clickedName);
            reply.writeNoException();
            break;

        case 6:
            ((NativeCustomTemplateAdImpl)this).engine.recordImpression();
            reply.writeNoException();
            break;

        case 7:
            VideoControllerInterface videoController = ((NativeCustomTemplateAdImpl)this).getVideoController();
            reply.writeNoException();
            ParcelHelper.writeBinder(reply, videoController);
            break;

        case 8:
            ((NativeCustomTemplateAdImpl)this).engine.destroy();
            reply.writeNoException();
            break;

        case 9:
            AdRequestHolder adRequestHolder1 = ((NativeCustomTemplateAdImpl)this).getAdRequestHolder();
            reply.writeNoException();
            ParcelHelper.writeBinder(reply, adRequestHolder1);
            break;

        case 10:
            // The incoming binder is converted through AdRequestHolder.Stub.asInterface before it
            // is handled, and the boolean result is written back.
            AdRequestHolder adRequestHolder = AdRequestHolder.Stub.asInterface(parcel.readStrongBinder());
            boolean handled = ((NativeCustomTemplateAdImpl)this).handleAdRequestHolder(adRequestHolder);
            reply.writeNoException();
            ParcelHelper.writeBoolean(reply, handled);
            break;

        case 11:
            NativeCustomTemplateAdImpl ad = (NativeCustomTemplateAdImpl)this;
            reply.writeNoException();
            // Code 11 always replies with a null binder.
            ParcelHelper.writeBinder(reply, (IInterface)null);
            break;
        }
        return true;
    }
}
