/*
 * Adapts VideoCallbackBase to a VideoControl.Listener by passing each callback straight to the
 * listener given at construction.
 */
package unnamed;

public final class CallbackForwarder extends VideoCallbackBase {
    public final VideoControl.Listener listener;

    public CallbackForwarder(VideoControl.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBegin() {
        this.listener.onBegin();
    }

    @Override
    public final void onEnd() {
        this.listener.onEnd();
    }

    @Override
    public final void onPause() {
        this.listener.onPause();
    }

    /**
     * Only the mute callback changes name: setMuted(b) calls onMuteChanged(b).
     */
    @Override
    public final void setMuted(boolean muted) {
        this.listener.onMuteChanged(muted);
    }

    @Override
    public final void onReady() {
        this.listener.onReady();
    }
}
