package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzanv;

/**
 * Calls the remote method on the wrapped ad object and logs a failure.
 */
public final class RemoteCallRunnable implements Runnable
{
    public final zzanv adHolder;

    public RemoteCallRunnable(zzanv adHolder)
    {
        this.adHolder = adHolder;
    }

    @Override
    public final void run()
    {
        try
        {
            // Only RemoteException is caught and logged. Any other exception propagates to the
            // thread running this.
            this.adHolder.adapter.h();
        }
        catch (RemoteException e)
        {
            BitmapUtils.logError("#007 Could not call remote method.", e);
        }
    }
}
