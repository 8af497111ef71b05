/*
 * Decodes incoming binder transactions for the banner callback descriptor. Code 1 reads a strong
 * binder and passes it, converted to an interface, to onSuccess; code 2 reads a string and passes
 * it to onFailure. Any other code returns false and writes nothing.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class BannerCallbackStub extends BaseBinderStub implements BannerCallback {
    public BannerCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // The cast to BannerCallbackImpl means every concrete subclass must be that type, or a
        // ClassCastException is thrown here.
        if (code == 1) {
            ((BannerCallbackImpl) this).onSuccess(AdRequestHolder.Stub.asInterface(parcel.readStrongBinder()));
        } else if (code != 2) {
            return false;
        } else {
            ((BannerCallbackImpl) this).onFailure(parcel.readString());
        }
        reply.writeNoException();
        return true;
    }
}
