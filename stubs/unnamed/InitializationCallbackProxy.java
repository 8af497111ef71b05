// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.IBinder;

public class InitializationCallbackProxy extends BaseBinderProxy implements InitializationCallback {
    public InitializationCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }
}
