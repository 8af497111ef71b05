/*
 * Decodes incoming binder transactions for an ad-loader interface and routes each transaction code
 * to one of the abstract methods this stub leaves to its subclass, then writes a no-exception
 * marker and any result into the reply parcel. Codes 1 and 5 read a request parcelable before
 * calling loadAd or loadAds. Codes 2 to 4 read nothing and write back a string or a boolean.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzxx;

public abstract class AdLoaderStub
        extends BinderStub
        implements AdLoaderInterface {

    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags)
            throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            // Any code outside 1 to 5 returns false, so this stub reports the
                            // transaction as not handled.
                            return false;
                        }

                        zzxx request = ParcelHelper.readParcelable(parcel, zzxx.CREATOR);
                        // The count is read after the request, so the sender must have written the
                        // arguments in that same order.
                        int count = parcel.readInt();
                        loadAds(request, count);
                        // The marker is written only after loadAds returns, so an exception from
                        // it propagates before anything is written to the reply.
                        reply.writeNoException();
                    } else {
                        String adapterName = getCurrentAdapterClassName();
                        reply.writeNoException();
                        reply.writeString(adapterName);
                    }
                } else {
                    boolean loading = isLoading();
                    reply.writeNoException();
                    ParcelHelper.writeBoolean(reply, loading);
                }
            } else {
                String mediationAdapterName = getMediationAdapterClassName();
                reply.writeNoException();
                reply.writeString(mediationAdapterName);
            }
        } else {
            zzxx request = ParcelHelper.readParcelable(parcel, zzxx.CREATOR);
            loadAd(request);
            reply.writeNoException();
        }

        return true;
    }
}
