/*
 * Runnable that hands a surface to its owner's surface callback, so the handoff runs on whichever
 * thread executes it.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceDrawTask
    implements Runnable
{

    public SurfaceDrawTask(SurfaceOwner surfaceOwner, Surface surface)
    {
        owner = surfaceOwner;
        this.surface = surface;
    }

    @Override
    public final void run()
    {
        owner.surfaceCallback.setSurface(surface);
    }

    public final SurfaceOwner owner;
    public final Surface surface;
}
