// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class NativeContentAdImpl extends NativeContentAd {

    public Source source;
    public final List<BaseNativeAd.Image> images = new ArrayList<>();
    public NativeAdImage logo;

    @Override
    public CharSequence getHeadline() {
        return null;
    }

    public interface Source {

        String getBody() throws RemoteException;

        String getCallToAction() throws RemoteException;

        String getAdvertiser() throws RemoteException;
    }
}
