// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.RemoteException;
import java.util.List;

public abstract class NativeCustomTemplateAdImpl extends NativeCustomTemplateAdStub {
    public Engine engine;

    public abstract String getTextAsset(String name) throws RemoteException;

    public abstract AdImage getImageAsset(String name) throws RemoteException;

    public abstract List<String> getAssetNames() throws RemoteException;

    public abstract String getTemplateId() throws RemoteException;

    public abstract VideoControllerInterface getVideoController() throws RemoteException;

    public abstract AdRequestHolder getAdRequestHolder() throws RemoteException;

    public abstract boolean handleAdRequestHolder(AdRequestHolder holder) throws RemoteException;

    public interface Engine {
        void performClick(String assetName);

        void recordImpression();

        void destroy();
    }
}
