// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public abstract class ContentAdDelegate extends ContentAdStub {
    public Adapter adapter;
    public String adapterClassName;

    public abstract Bundle getExtras() throws RemoteException;

    public abstract void performClick(Bundle bundle) throws RemoteException;

    public abstract boolean recordImpression(Bundle bundle) throws RemoteException;

    public abstract void reportTouchEvent(Bundle bundle) throws RemoteException;

    public abstract AdPlayerInfo getPlayerInfo() throws RemoteException;

    public abstract AdRequestHolder getAdHolder() throws RemoteException;

    public interface Adapter {
        void destroy();
    }
}
