// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

public class JsResponse {
    public JsResponse(JsRequest request, JsSession session, ResultCallback2 future) {
    }
}
