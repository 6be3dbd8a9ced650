// Stand-in for the Blueware (OneAPM) agent's JSONObject wrapper (not served): delegates to
// new JSONObject(json), with no measuring.
package com.blueware.agent.android.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectInstrumentation {

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }
}
