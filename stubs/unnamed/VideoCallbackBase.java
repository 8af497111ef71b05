// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

public abstract class VideoCallbackBase {
    public abstract void onBegin();

    public abstract void onEnd();

    public abstract void onPause();

    public abstract void setMuted(boolean muted);

    public abstract void onReady();
}
