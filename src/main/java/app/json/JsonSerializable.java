/*
 * Marks objects that build their own JSONObject, which may throw JSONException.
 */
package app.json;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializable {
    JSONObject toJson() throws JSONException;
}
