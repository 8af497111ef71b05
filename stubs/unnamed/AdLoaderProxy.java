// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.IBinder;

public class AdLoaderProxy extends BaseBinderProxy {
    public AdLoaderProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdLoader");
    }
}
