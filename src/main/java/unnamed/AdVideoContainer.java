/*
 * Holds the view group and host that an ad video view is attached to, along with a context.
 * destroy, pause and getVideoUnderlay each check that they run on the UI thread before touching
 * videoView. destroy also removes the view from the container and clears the field, so later calls
 * skip it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zzbcr;

@Stable
public final class AdVideoContainer
{

    public AdVideoContainer(Context context, ViewGroup viewgroup, AdWebView webView)
    {
        // Prefers the application context and keeps the given context only when
        // getApplicationContext returns null.
        if(context.getApplicationContext() != null)
            context = context.getApplicationContext();
        appContext = context;
        container = viewgroup;
        listener = webView;
        videoView = null;
    }

    public final void destroy()
    {
        BitmapUtils.checkMainThread("onDestroy must be called from the UI thread.");
        if(videoView != null)
        {
            videoView.h();
            container.removeView(videoView);
            // From here on pause does nothing and getVideoUnderlay returns null until videoView is
            // assigned again.
            videoView = null;
        }
    }

    public final void pause()
    {
        BitmapUtils.checkMainThread("onPause must be called from the UI thread.");
        if(videoView != null)
            videoView.i();
    }

    public final zzbcr getVideoUnderlay()
    {
        BitmapUtils.checkMainThread("getAdVideoUnderlay must be called from the UI thread.");
        return videoView;
    }

    public final Context appContext;
    public final ViewGroup container;
    public final AdVideoHost listener;
    public zzbcr videoView;
}
