// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

public final class VideoControl {
    public interface Listener {
        void onBegin();

        void onEnd();

        void onPause();

        void onMuteChanged(boolean muted);

        void onReady();
    }
}
