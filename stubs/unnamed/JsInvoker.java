// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import org.json.JSONObject;

public interface JsInvoker {
    void invoke(String name, JSONObject args);
}
