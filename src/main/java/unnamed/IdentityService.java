/*
 * Remote interface returning an account name and a session id; either call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IdentityService extends IInterface {
    String getAccountName() throws RemoteException;

    String getSessionId() throws RemoteException;
}
