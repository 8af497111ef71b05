// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.RemoteException;

public abstract class AdCreatorTask {
    public abstract Object createFallback();

    public abstract Object createWithFactory() throws RemoteException;

    public abstract Object createWithClient(ClientApi clientApi) throws RemoteException;
}
