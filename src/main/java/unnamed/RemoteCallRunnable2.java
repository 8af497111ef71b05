/*
 * Runnable that calls E() on the target's adapter, a call that can raise RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzanv;

public final class RemoteCallRunnable2
    implements Runnable
{

    public RemoteCallRunnable2(zzanv target)
    {
        remote = target;
    }

    @Override
    public final void run()
    {
        try
        {
            remote.adapter.E();
        }
        catch(RemoteException remoteexception)
        {
            // The RemoteException is logged as a warning and swallowed, so run never throws it to
            // whatever executes it.
            BitmapUtils.logWarning("#007 Could not call remote method.", remoteexception);
        }
    }

    public final zzanv remote;
}
