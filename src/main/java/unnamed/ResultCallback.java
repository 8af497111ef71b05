/*
 * Remote callback that receives a named result with string data.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    void onResult(String callbackName, String data) throws RemoteException;
}
