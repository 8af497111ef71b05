/*
 * Converts in both directions without copying: toJson casts its input, and fromJson returns it
 * unchanged.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConverter implements  ToJsonConverter,FromJsonConverter{

    @Override
    public final JSONObject toJson(Object input) throws JSONException {
        // Any input that is not a JSONObject throws ClassCastException here.
        return (JSONObject) input;
    }

    @Override
    public final Object fromJson(JSONObject input) throws JSONException {
        return input;
    }
}
