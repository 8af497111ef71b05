// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
// Carries the app's content ad listener to the loader; no content ad ever arrives.
package unnamed;

import android.os.IBinder;

public class ContentAdListenerAdapter implements RemoteContentAdListener {

    public final ContentAdListener listener;

    public ContentAdListenerAdapter(ContentAdListener listener) {
        this.listener = listener;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
