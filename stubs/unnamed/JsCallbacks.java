// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

public class JsCallbacks {
    public static final JsCallbacks pending = new JsCallbacks();

    public void register(String requestId, JsResponse response) {
    }
}
