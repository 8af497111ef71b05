// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface FromJsonConverter<T> {
    T fromJson(JSONObject json) throws JSONException;

    default JSONObject convert(T value) throws JSONException {
        return null;
    }
}
