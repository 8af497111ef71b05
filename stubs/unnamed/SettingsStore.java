// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public class SettingsStore {
    public MeasurementHolder holder;
    public RemoteService service;

    public static SettingsStore create(Context context, String origin, String name, String appId, Bundle extras) {
        return new SettingsStore();
    }

    public abstract class RemoteTaskBase {
        public long timestamp;

        public RemoteTaskBase(boolean flag) {
        }

        public void execute() throws RemoteException {
        }

        public void sendToRemote() throws RemoteException {
        }

        public void onError() {
        }

        public void onFailure() {
        }
    }

    public interface RemoteCallback extends IInterface {
        void onResult(Bundle result);

        void sendResult(Bundle result);
    }
}
