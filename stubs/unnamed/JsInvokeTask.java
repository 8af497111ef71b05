// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

public class JsInvokeTask {
    public JsInvokeTask(JsRequest request, JsSession session, Object input, ResultCallback2 future) {
    }
}
