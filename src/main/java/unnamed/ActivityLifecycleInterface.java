/*
 * Binder interface, since it extends IInterface, through which an activity's lifecycle calls,
 * saved-state bundles, activity results and a wrapped view are passed to another object; every
 * method may throw RemoteException when the remote call fails.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ActivityLifecycleInterface extends IInterface {
    void onCreate(Bundle bundle) throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onStart() throws RemoteException;

    void onBackPressed() throws RemoteException;

    void onActivityResult(int requestCode, int resultCode, Intent data) throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void restoreState() throws RemoteException;

    void finishActivity() throws RemoteException;

    void showContent() throws RemoteException;

    boolean isFinishingState() throws RemoteException;

    void attachView(ObjectWrapper view) throws RemoteException;
}
