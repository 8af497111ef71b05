/*
 * Captures the arguments for a later call to zzbhb.zza, so that the call can be posted as a
 * Runnable.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.internal.ads.zzbhb;

public final class DelayedViewRunnable
    implements Runnable
{

    public DelayedViewRunnable(zzbhb owner, View view, ViewCallback viewCallback, int depth)
    {
        target = owner;
        this.view = view;
        callback = viewCallback;
        this.depth = depth;
    }

    @Override
    public final void run()
    {
        // Passes a depth one lower than the stored one, so a runnable built with depth 3 makes the
        // call with 2.
        zzbhb.zza(target, view, callback, depth - 1);
    }

    public final zzbhb target;
    public final View view;
    public final ViewCallback callback;
    public final int depth;
}
