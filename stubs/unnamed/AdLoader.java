// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
// The native ad loader: a load goes to the loader, which reports it as failed.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public class AdLoader {

    private final AdLoaderInterface loader;

    public AdLoader(Context context, AdLoaderInterface loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        try {
            // This stub ignores the request, while the SDK sends it.
            loader.loadAd(null);
        } catch (RemoteException e) {
            BitmapUtils.logWarning("Failed to load ad.", e);
        }
    }
}
