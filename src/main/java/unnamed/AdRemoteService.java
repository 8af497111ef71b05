/*
 * Declares the calls made through a binder to a remote ad service; each may throw RemoteException
 * when the remote side fails, and objects cross wrapped in RemoteObjectWrapper.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdRemoteService extends IInterface {
   void registerListener(String api, RemoteObjectWrapper listener) throws RemoteException;

   void requestAd(RemoteObjectWrapper bundle, int flags) throws RemoteException;

   void pause(RemoteObjectWrapper wrapper) throws RemoteException;

   void resume(RemoteObjectWrapper wrapper) throws RemoteException;

   void destroy() throws RemoteException;

   RemoteObjectWrapper getAdapter(String name) throws RemoteException;
}
