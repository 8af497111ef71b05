// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.view.Surface;

public class SurfaceOwner {
    public SurfaceCallback surfaceCallback;

    public interface SurfaceCallback {
        void setSurface(Surface surface);
    }
}
