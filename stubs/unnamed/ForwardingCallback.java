// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

public abstract class ForwardingCallback {
    public abstract void forwardEvent(NativeAdEvent event, String message);
}
