// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

public class JsFailureHandler {
    public JsFailureHandler(JsRequest request, ResultCallback2 future, JsSession session) {
    }
}
